// Hands on to androidx.compose.ui.unit.TextUnitKt.getSp(int) / getSp(float) (the Kotlin x.sp extensions) as a raw long
// TextUnit for Kotlin callers that pass font sizes on as longs (TextUnit's packed value is internal to Kotlin).
package androidx.compose.ui.unit.bridge;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnitBridge {
    private TextUnitBridge() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }
}
