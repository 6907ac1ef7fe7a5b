// Hands on to foundation's private CursorAnimationState.setCursorAlpha and animationJob (static access$setCursorAlpha
// and access$getAnimationJob$p, looked up once by name) for the copied cursor blink loop (app.coroutines.SuspendTask
// kind 28) and its start (androidx.lifecycle.r_2 kind 18).
package androidx.compose.foundation.text.input.internal.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;

public final class CursorAnimationStateBridge {
    private static final String STATE = "androidx.compose.foundation.text.input.internal.CursorAnimationState";
    private static Method setCursorAlpha;
    private static Method animationJob;

    private CursorAnimationStateBridge() {
    }

    public static void setCursorAlpha(Object state, float alpha) {
        try {
            if (setCursorAlpha == null) {
                setCursorAlpha = Class.forName(STATE).getMethod("access$setCursorAlpha", Class.forName(STATE), float.class);
            }
            setCursorAlpha.invoke(null, state, alpha);
        } catch (InvocationTargetException e) {
            // A failure inside setCursorAlpha comes out as IllegalStateException holding the
            // cause, not as the exception a direct call would throw.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static AtomicReference<Job> animationJob(Object state) {
        try {
            if (animationJob == null) {
                animationJob = Class.forName(STATE).getMethod("access$getAnimationJob$p", Class.forName(STATE));
            }
            return (AtomicReference<Job>) animationJob.invoke(null, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
