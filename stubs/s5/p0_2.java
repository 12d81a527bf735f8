package s5;

import kotlinx.coroutines.JobKt;

/** Stand-in for a kotlinx Job under a short name: a context that holds a new Job. */
public final class p0_2 extends c5.i_2 {
    public p0_2() {
        super(JobKt.Job(null));
    }
}
