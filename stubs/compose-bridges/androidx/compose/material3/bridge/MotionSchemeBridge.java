// Hands on to androidx.compose.material3.MotionScheme.Companion.standard$material3() (MotionScheme.standard(), the
// default of material3's LocalMotionScheme; Kotlin-internal, public in bytecode) for Kotlin and Java callers.
package androidx.compose.material3.bridge;

import androidx.compose.material3.MotionScheme;

public final class MotionSchemeBridge {
    private MotionSchemeBridge() {
    }

    public static MotionScheme standard() {
        return MotionScheme.Companion.standard$material3();
    }
}
