// Hands on to androidx.compose.material3.TypographyKt.getLocalTypography() (the LocalTypography composition local,
// internal to Kotlin callers in material3 1.4.0 but public in bytecode) for Kotlin and Java callers.
package androidx.compose.material3.bridge;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyBridge {
    private TypographyBridge() {
    }

    public static ProvidableCompositionLocal<Typography> getLocalTypography() {
        return TypographyKt.getLocalTypography();
    }
}
