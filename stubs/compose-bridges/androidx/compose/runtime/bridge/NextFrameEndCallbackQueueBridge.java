// Hands on to the private androidx.compose.runtime.NextFrameEndCallbackQueue.isFrameOngoing counter (an AtomicInt,
// which is an AtomicInteger), read by reflection, and to its private awaiter's resume (which runs the awaiter's
// onNextFrameEnd callback, if any).
package androidx.compose.runtime.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.compose.runtime.NextFrameEndCallbackQueue;

public final class NextFrameEndCallbackQueueBridge {
    private static final Field IS_FRAME_ONGOING;
    private static final Method AWAITER_RESUME;

    static {
        try {
            IS_FRAME_ONGOING = NextFrameEndCallbackQueue.class.getDeclaredField("isFrameOngoing");
            IS_FRAME_ONGOING.setAccessible(true);
            AWAITER_RESUME = Class.forName("androidx.compose.runtime.NextFrameEndCallbackQueue$NextFrameEndAwaiter")
                    .getDeclaredMethod("resume");
            AWAITER_RESUME.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private NextFrameEndCallbackQueueBridge() {
    }

    public static AtomicInteger isFrameOngoing(NextFrameEndCallbackQueue queue) {
        try {
            return (AtomicInteger) IS_FRAME_ONGOING.get(queue);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void resume(Object awaiter) {
        try {
            AWAITER_RESUME.invoke(awaiter);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        }
    }
}
