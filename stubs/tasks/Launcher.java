package tasks;

import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's launch under another name; hands on to it through s5.s_2. */
public final class Launcher {
    public static Job launch(s5.q_2 scope, c5.i_2 context, k5.p_2 block, int defaults) {
        return s5.s_2.e(scope, context, block, defaults);
    }
}
