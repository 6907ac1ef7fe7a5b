// Hands on to the tv-material stand-in's androidx.tv.material3.MaterialTheme.getColorScheme(Composer, int)
// (the composable getter of MaterialTheme.colorScheme) for Java and decompiled-style Kotlin callers that
// pass an explicit composer (m5.y_2.B(composer), whose $changed R8 dropped: it goes on as 0).
package androidx.tv.material3.bridge;

import androidx.compose.runtime.Composer;
import androidx.tv.material3.ColorScheme;
import androidx.tv.material3.MaterialTheme;

public final class MaterialThemeBridge {
    private MaterialThemeBridge() {
    }

    public static ColorScheme colorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }
}
