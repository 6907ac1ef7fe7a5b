// Hands on to androidx.compose.material3.MaterialThemeKt.MaterialTheme(ColorScheme, Shapes, Typography, Function2, Composer,
// int, int) with the composer and the $changed/$default masks unchanged, for decompiled-style Kotlin callers that hold an
// explicit composer (a Kotlin function that is not @Composable cannot call the composable itself).
package androidx.compose.material3.bridge;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class Material3ThemeBridge {
    private Material3ThemeBridge() {
    }

    public static void MaterialTheme(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
            Composer composer, int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, defaults);
    }
}
