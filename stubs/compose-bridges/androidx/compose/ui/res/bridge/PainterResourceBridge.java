// Hands on to androidx.compose.ui.res.PainterResources_androidKt.painterResource(int, Composer, int) for callers that
// hold an explicit composer and $changed (a non-composable Kotlin caller cannot call the composable painterResource).
package androidx.compose.ui.res.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class PainterResourceBridge {
    private PainterResourceBridge() {
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
