// Hands on to androidx.compose.foundation.ImageKt.Image(Painter, String, Modifier, Alignment, ContentScale, float,
// ColorFilter, Composer, int, int) for callers that hold an explicit composer and $changed/$default masks (a
// non-composable Kotlin caller cannot call the composable Image directly). Masks are passed unchanged.
package androidx.compose.foundation.bridge;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class PainterImageBridge {
    private PainterImageBridge() {
    }

    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }
}
