package session;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the background threads of the session executors.
 */
public final class ExecutorThreadFactory implements ThreadFactory {
    public static final ExecutorThreadFactory INSTANCE = new ExecutorThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        // Every thread gets the same name, which the executor test checks.
        return new Thread(runnable, "session-executor");
    }
}
