// Hands on to coil3.compose.AsyncImagePainter's private updateRequest(ImageRequest, boolean) and updateState(State)
// (through the static access$updateRequest/access$updateState, looked up once by name, values unchanged) for a copied
// AsyncImagePainter load body.
package coil3.compose.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import coil3.compose.AsyncImagePainter;
import coil3.request.ImageRequest;

public final class AsyncImagePainterBridge {
    private static volatile Method updateRequest;
    private static volatile Method updateState;

    private AsyncImagePainterBridge() {
    }

    public static ImageRequest updateRequest(AsyncImagePainter painter, ImageRequest request, boolean isPreview) {
        try {
            Method m = updateRequest;
            // A failed lookup throws before the field is set, so it stays null and each later call
            // looks the accessor up again and fails with IllegalStateException.
            if (m == null) {
                m = AsyncImagePainter.class.getDeclaredMethod("access$updateRequest", AsyncImagePainter.class, ImageRequest.class, boolean.class);
                m.setAccessible(true);
                updateRequest = m;
            }
            return (ImageRequest) m.invoke(null, painter, request, isPreview);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void updateState(AsyncImagePainter painter, AsyncImagePainter.State state) {
        try {
            Method m = updateState;
            if (m == null) {
                m = AsyncImagePainter.class.getDeclaredMethod("access$updateState", AsyncImagePainter.class, AsyncImagePainter.State.class);
                m.setAccessible(true);
                updateState = m;
            }
            m.invoke(null, painter, state);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
