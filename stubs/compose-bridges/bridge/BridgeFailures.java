// Shared by the reflection bridges: hands a failure thrown inside a method called by reflection on to
// the caller unchanged.
package bridge;

import java.lang.reflect.InvocationTargetException;

public final class BridgeFailures {
    private BridgeFailures() {
    }

    public static RuntimeException rethrow(InvocationTargetException e) {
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
