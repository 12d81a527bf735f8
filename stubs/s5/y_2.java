package s5;

import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx's Dispatchers.Default under a short name. */
public final class y_2 {
    public static final w5.d_2 a = new w5.d_2(Dispatchers.getDefault());
}
