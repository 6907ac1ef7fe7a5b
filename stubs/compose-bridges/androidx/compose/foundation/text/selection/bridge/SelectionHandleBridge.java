// Hands on to the text-selection handle internals ComposeUtils copies (DirectionalPanel = SelectionHandle,
// ShowBottomSheet = HandlePopup, ClickableSurface = SelectionHandleIcon, drawToCachedBitmap = createHandleImage):
// HandlePositionProvider's constructor and SelectionHandlesKt.getHandleWidth/getHandleHeight (Kotlin-internal, public
// in bytecode, called directly); SelectionHandle's semantics and popup-content lambdas
// (AndroidSelectionHandles_androidKt.SelectionHandle_wLIcFTc$lambda$0$0 and $lambda$1, private) and the
// package-private HandleImageCache object's getters and setters, looked up once by name and invoked reflectively
// with their arguments unchanged.
package androidx.compose.foundation.text.selection.bridge;

import bridge.BridgeFailures;

import androidx.compose.foundation.text.selection.HandlePositionProvider;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.window.PopupPositionProvider;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleBridge {
    private static final Method SEMANTICS;
    private static final Method POPUP_CONTENT;
    private static final Object CACHE;
    private static final Method GET_IMAGE_BITMAP;
    private static final Method SET_IMAGE_BITMAP;
    private static final Method GET_CANVAS;
    private static final Method SET_CANVAS;
    private static final Method GET_DRAW_SCOPE;
    private static final Method SET_DRAW_SCOPE;

    static {
        try {
            Class<?> handles = Class.forName("androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt");
            SEMANTICS = handles.getDeclaredMethod("SelectionHandle_wLIcFTc$lambda$0$0", OffsetProvider.class,
                    boolean.class, boolean.class, SemanticsPropertyReceiver.class);
            SEMANTICS.setAccessible(true);
            POPUP_CONTENT = handles.getDeclaredMethod("SelectionHandle_wLIcFTc$lambda$1", ViewConfiguration.class,
                    long.class, boolean.class, Modifier.class, OffsetProvider.class, Composer.class, int.class);
            POPUP_CONTENT.setAccessible(true);
            Class<?> cache = Class.forName("androidx.compose.foundation.text.selection.HandleImageCache");
            Field instance = cache.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            CACHE = instance.get(null);
            GET_IMAGE_BITMAP = accessible(cache.getDeclaredMethod("getImageBitmap"));
            SET_IMAGE_BITMAP = accessible(cache.getDeclaredMethod("setImageBitmap", ImageBitmap.class));
            GET_CANVAS = accessible(cache.getDeclaredMethod("getCanvas"));
            SET_CANVAS = accessible(cache.getDeclaredMethod("setCanvas", Canvas.class));
            GET_DRAW_SCOPE = accessible(cache.getDeclaredMethod("getCanvasDrawScope"));
            SET_DRAW_SCOPE = accessible(cache.getDeclaredMethod("setCanvasDrawScope", CanvasDrawScope.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SelectionHandleBridge() {
    }

    public static PopupPositionProvider handlePositionProvider(Alignment handleReferencePoint, Object offsetProvider) {
        return new HandlePositionProvider(handleReferencePoint, (OffsetProvider) offsetProvider);
    }

    public static float handleWidth() {
        return SelectionHandlesKt.getHandleWidth();
    }

    public static float handleHeight() {
        return SelectionHandlesKt.getHandleHeight();
    }

    public static Function1<SemanticsPropertyReceiver, Unit> semanticsProperties(Object offsetProvider,
                                                                                 boolean isStartHandle, boolean isLeft) {
        return receiver -> {
            invoke(SEMANTICS, null, offsetProvider, isStartHandle, isLeft, receiver);
            return Unit.INSTANCE;
        };
    }

    /** minWidth and minHeight are the DpSize's two Dp values, packed back as DpSize packs them. */
    public static Function2<Composer, Integer, Unit> popupContent(ViewConfiguration viewConfiguration, float minWidth,
                                                                  float minHeight, boolean isLeft, Modifier modifier,
                                                                  Object offsetProvider) {
        long minTouchTargetSize = ((long) Float.floatToRawIntBits(minWidth) << 32)
                | (Float.floatToRawIntBits(minHeight) & 0xFFFFFFFFL);
        return (composer, changed) -> {
            invoke(POPUP_CONTENT, null, viewConfiguration, minTouchTargetSize, isLeft, modifier, offsetProvider,
                    composer, changed);
            return Unit.INSTANCE;
        };
    }

    public static ImageBitmap imageBitmap() {
        return (ImageBitmap) invoke(GET_IMAGE_BITMAP, CACHE);
    }

    public static void setImageBitmap(ImageBitmap value) {
        invoke(SET_IMAGE_BITMAP, CACHE, value);
    }

    public static Canvas canvas() {
        return (Canvas) invoke(GET_CANVAS, CACHE);
    }

    public static void setCanvas(Canvas value) {
        invoke(SET_CANVAS, CACHE, value);
    }

    public static CanvasDrawScope canvasDrawScope() {
        return (CanvasDrawScope) invoke(GET_DRAW_SCOPE, CACHE);
    }

    public static void setCanvasDrawScope(CanvasDrawScope value) {
        invoke(SET_DRAW_SCOPE, CACHE, value);
    }

    private static Method accessible(Method method) {
        method.setAccessible(true);
        return method;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
