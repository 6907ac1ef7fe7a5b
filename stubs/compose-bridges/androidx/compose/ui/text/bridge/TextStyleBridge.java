// Hands on to androidx.compose.ui.text.TextStyle.copy-p1EtxEg$default (a mangled name Java cannot call) for Java
// callers that set only the colour, the font weight and the text direction of a copy; the other arguments go as their
// zero values and the $default mask is passed unchanged, so they keep the style's own values.
package androidx.compose.ui.text.bridge;

import bridge.BridgeFailures;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TextStyleBridge {
    private static Method copyDefault;

    private TextStyleBridge() {
    }

    public static TextStyle copy(TextStyle style, long color, FontWeight fontWeight, int textDirection, int mask) {
        try {
            if (copyDefault == null) {
                copyDefault = TextStyle.class.getMethod("copy-p1EtxEg$default", TextStyle.class, long.class, long.class,
                        FontWeight.class, FontStyle.class, FontSynthesis.class, FontFamily.class, String.class, long.class,
                        BaselineShift.class, TextGeometricTransform.class, LocaleList.class, long.class, TextDecoration.class,
                        Shadow.class, DrawStyle.class, int.class, int.class, long.class, TextIndent.class,
                        PlatformTextStyle.class, LineHeightStyle.class, int.class, int.class, TextMotion.class, int.class,
                        Object.class);
            }
            return (TextStyle) copyDefault.invoke(null, style, color, 0L, fontWeight, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, textDirection, 0L, null, null, null, 0, 0, null, mask, null);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
