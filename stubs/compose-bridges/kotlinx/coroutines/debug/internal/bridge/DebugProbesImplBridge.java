// Hands on to two private lambda bodies of kotlinx.coroutines.debug.internal.DebugProbesImpl (kotlinx-coroutines
// 1.10.2), called by reflection: the coroutine dump's "not finished" filter and the weak-reference cleaner's loop.
package kotlinx.coroutines.debug.internal.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class DebugProbesImplBridge {
    private static final Method NOT_FINISHED;
    private static final Method WEAK_REF_CLEANER;

    static {
        try {
            NOT_FINISHED = DebugProbesImpl.class.getDeclaredMethod("dumpCoroutinesSynchronized$lambda$14",
                    DebugProbesImpl.CoroutineOwner.class);
            NOT_FINISHED.setAccessible(true);
            WEAK_REF_CLEANER = DebugProbesImpl.class.getDeclaredMethod("startWeakRefCleanerThread$lambda$2");
            WEAK_REF_CLEANER.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private DebugProbesImplBridge() {
    }

    /** Whether the coroutine [owner] wraps has not finished (DebugProbesImpl's dump filter). */
    public static boolean isNotFinished(Object owner) {
        return (Boolean) call(NOT_FINISHED, owner);
    }

    /** Runs the caller-info cache's weak-reference cleaning loop until the thread is interrupted. */
    public static Object runWeakRefCleaner() {
        return call(WEAK_REF_CLEANER);
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        }
    }
}
