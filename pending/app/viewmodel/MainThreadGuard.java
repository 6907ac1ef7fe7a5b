package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet listeners = new HashSet<>();

    public final void verifyMainThread() {
        // The main thread is looked up once and cached in b6.a_2.b.
        if (b6.a_2.b == null) {
            b6.a_2.b = Looper.getMainLooper().getThread();
        }
        // Any call made off that thread throws IllegalStateException.
        if (Thread.currentThread() != b6.a_2.b) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
    }
}
