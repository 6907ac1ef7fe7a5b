/*
 * Draws a button's text, allowing one line or two when focused, by passing the stored text,
 * modifier, color and style to TextBridge.Text. When Compose reports that nothing changed, it
 * skips instead.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final boolean focused;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final androidx.compose.ui.text.TextStyle style;

    public ActionButtonContent(boolean focused, String text, androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.text.TextStyle style) {
        this.focused = focused;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o1;
        // Low two bits equal to 2 mean the caller saw no parameter change. For example, changed =
        // 2 gives false and changed = 3 gives true. Bit 0 is passed on separately as the force
        // flag for shouldExecute.
        boolean changedParams = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer impl = composer;
        if (impl.shouldExecute(changedParams, forceFlag)) {
            boolean focused = this.focused;
            // Focused cards may wrap to a second line. The same focused value also goes into the
            // Text call beside maxLines.
            int maxLines = focused ? 2 : 1;
            androidx.compose.material3.bridge.TextBridge.Text(text, this.modifier, color, 0L, null, null, 0L, null, 0L, 2, focused, maxLines, 0, null, style, composer, 0, 48, 50680);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
