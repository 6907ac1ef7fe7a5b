// Hands on to the private androidx.compose.runtime.NextFrameEndCallbackQueue.isFrameOngoing counter (an AtomicInt,
// which is an AtomicInteger), read by reflection.
package androidx.compose.runtime.bridge;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.compose.runtime.NextFrameEndCallbackQueue;

public final class NextFrameEndCallbackQueueBridge {
    private static final Field IS_FRAME_ONGOING;

    static {
        try {
            IS_FRAME_ONGOING = NextFrameEndCallbackQueue.class.getDeclaredField("isFrameOngoing");
            IS_FRAME_ONGOING.setAccessible(true);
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
}
