// Hands on to sentry-android-replay 8.64.0's private capture listener PixelCopyStrategy.capture$lambda$0
// (the window PixelCopy result: logs a closed strategy or a failed copy, else builds the view hierarchy,
// captures its SurfaceViews and masks the frame), looked up once by name; a merged first-commit lambda
// (app.player.PixelCopyListener mode 2) calls it. The strategy class is Kotlin-internal, so it is named by string.
package io.sentry.android.replay.screenshot.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.view.View;

public final class PixelCopyCaptureBridge {
    private static volatile Method method;

    private PixelCopyCaptureBridge() {
    }

    public static void onCaptured(Object strategy, View view, int result) {
        try {
            Method m = method;
            if (m == null) {
                Class<?> owner = Class.forName("io.sentry.android.replay.screenshot.PixelCopyStrategy");
                m = owner.getDeclaredMethod("capture$lambda$0", owner, View.class, int.class);
                m.setAccessible(true);
                method = m;
            }
            m.invoke(null, strategy, view, result);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
