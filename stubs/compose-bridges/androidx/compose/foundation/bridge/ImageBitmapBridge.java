// Hands on to androidx.compose.foundation.ImageKt.Image-5h-nEew (the ImageBitmap overload with a filter quality, a
// mangled name Java cannot call), looked up once by its exact JVM name and invoked with all arguments, the composer
// and the masks unchanged.
package androidx.compose.foundation.bridge;

import bridge.BridgeFailures;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ImageBitmapBridge {
    private static Method image;

    private ImageBitmapBridge() {
    }

    public static void Image(ImageBitmap bitmap, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer, int changed,
            int defaults) {
        try {
            if (image == null) {
                image = Class.forName("androidx.compose.foundation.ImageKt").getMethod("Image-5h-nEew", ImageBitmap.class,
                        String.class, Modifier.class, Alignment.class, ContentScale.class, float.class, ColorFilter.class,
                        int.class, Composer.class, int.class, int.class);
            }
            image.invoke(null, bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, filterQuality,
                    composer, changed, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
