package u5;

import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx's Dispatchers.Main (the main looper) under a short name. */
public final class n_2 {
    public static final t5.d_2 a = new t5.d_2(Dispatchers.getMain());
}
