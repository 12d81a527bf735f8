package s5;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx's CoroutineScope under a short name. */
public interface q_2 extends CoroutineScope {
}
