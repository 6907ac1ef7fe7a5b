package app.viewmodel;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet listeners = new HashSet<>();
    // The main thread, looked up on the first check.
    private static Thread mainThread;

    public final void verifyMainThread() {
        // The main thread is looked up once and cached.
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        // Any call made off that thread throws IllegalStateException.
        if (Thread.currentThread() != mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
        }
    }
}
