// Hands on to foundation's private LazyLayoutScrollDeltaBetweenPasses._scrollDeltaBetweenPasses (static
// access$get_scrollDeltaBetweenPasses$p, looked up once by name) for the copied settle animation
// (com.sysalin.tv.data.local.SwitchingSuspendLambda kind 5).
package androidx.compose.foundation.lazy.bridge;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationVector1D;
import java.lang.reflect.Method;

public final class ScrollDeltaBetweenPassesBridge {
    private static final String DELTA = "androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses";
    private static Method state;

    private ScrollDeltaBetweenPassesBridge() {
    }

    @SuppressWarnings("unchecked")
    public static AnimationState<Float, AnimationVector1D> scrollDeltaBetweenPasses(Object delta) {
        try {
            if (state == null) {
                state = Class.forName(DELTA).getMethod("access$get_scrollDeltaBetweenPasses$p", Class.forName(DELTA));
            }
            return (AnimationState<Float, AnimationVector1D>) state.invoke(null, delta);
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is a ReflectiveOperationException, so an exception thrown
            // inside the accessor also arrives wrapped in IllegalStateException instead of as the
            // original exception.
            throw new IllegalStateException(e);
        }
    }
}
