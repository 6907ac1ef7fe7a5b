// Part of the tv-material bridges: hands a failure thrown inside a method called by reflection on to
// the caller unchanged.
package androidx.tv.material3.bridge;

import java.lang.reflect.InvocationTargetException;

final class BridgeFailures {
    private BridgeFailures() {
    }

    static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
