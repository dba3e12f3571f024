// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package store;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs its work on the main thread. */
public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable work) {
        handler.post(work);
    }
}
