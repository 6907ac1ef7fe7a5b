// The settings rows ScreenContentLambda3 calls as SettingItem.* with an explicit composer (the Compose plugin rejects
// such direct calls from Kotlin): CollapsibleSection is CardAction.ExpandableSection (the same seven arguments, as
// SectionContentLambda's layout section calls it); AutoplaySection, CardDepthPreview, SliderRow and ActionButton go
// to app.ui.settings.SettingItemRowsKt, written from these calls. The first commit's change masks describe its own
// parameter lists, so each row gets 0 (every argument compared).
package app.ui.settings.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.settings.CardAction;
import app.ui.settings.SettingItemRowsKt;
import com.sysalin.tv.data.local.PlayMode;
import com.sysalin.tv.domain.model.CardDepthStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingItemBridge {
    private SettingItemBridge() {
    }

    public static void CollapsibleSection(String title, String description, boolean expanded, Function0 onToggle,
            FocusRequester focusRequester, Function0 onFocused, Object content, Composer composer, int changed) {
        CardAction.ExpandableSection(title, description, expanded, onToggle, focusRequester, onFocused, (Function3) content, composer, 0);
    }

    public static void AutoplaySection(PlayMode mode, boolean enabled, boolean available, Function1 onModeChange,
            Function1 onEnabledChange, Function0 onOpen, boolean editable, Composer composer, int changed) {
        SettingItemRowsKt.AutoplaySection(mode, enabled, available, onModeChange, onEnabledChange, onOpen, editable, composer, 0);
    }

    public static void CardDepthPreview(CardDepthStyle style, Modifier modifier, Composer composer, int changed) {
        SettingItemRowsKt.CardDepthPreview(style, modifier, composer, 0);
    }

    public static void SliderRow(Object icon, String title, int value, String valueLabel, int min, int max, int step,
            Function1 onChange, Object second, Object third, boolean flag, Modifier modifier, Composer composer, int changed,
            int defaults) {
        SettingItemRowsKt.SliderRow(title, value, valueLabel, min, max, step, onChange,
                modifier == null ? Modifier.Companion : modifier, composer, 0);
    }

    public static void ActionButton(Function0 onReset, Modifier modifier, Composer composer, int changed) {
        SettingItemRowsKt.ResetButton(onReset, modifier, composer, 0);
    }
}
