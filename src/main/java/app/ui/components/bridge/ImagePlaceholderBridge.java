// Hands on to the composable app.ui.components.ImagePlaceholderKt.ImagePlaceholder with the composer and
// the $changed mask unchanged, for Kotlin callers written with an explicit composer (the Compose plugin
// rejects their direct calls).
package app.ui.components.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.components.ImagePlaceholderKt;

public final class ImagePlaceholderBridge {

    private ImagePlaceholderBridge() {
    }

    public static void ImagePlaceholder(Modifier modifier, Composer composer, int changed) {
        ImagePlaceholderKt.ImagePlaceholder(modifier, composer, changed);
    }
}
