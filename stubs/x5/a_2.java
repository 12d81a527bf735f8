package x5;

import java.util.concurrent.Executor;

/** Stand-in for a direct executor under a short name: runs each task on the calling thread. */
public final class a_2 implements Executor {
    public static final a_2 a = new a_2();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
