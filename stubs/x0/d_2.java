package x0;

import java.util.concurrent.Executor;

/** Stand-in for a direct executor under a short name. */
public final class d_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
