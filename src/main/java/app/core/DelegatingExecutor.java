/*
 * An Executor whose mode picks where work runs. Mode 0 sends each task to the shared thread pool,
 * and any other mode runs it on the calling thread.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final int mode;

    public DelegatingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                // This goes through getInstance on every call, so the singleton is created on
                // first use.
                AppTaskExecutor.getInstance().taskExecutor.executor.execute(command);
                return;
            default:
                command.run();
                return;
        }
    }
}
