package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stored call to CardAction.SettingsToggleItem. invoke throws unless it gets a androidx.compose.runtime.Composer composer and
 * a non-null Integer flag.
 */
public final class ScreenActionLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function0 onClick;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final Function0 onFocused;
    public final boolean enabled;
    public final boolean showDivider;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int changed;
    public final int changed1;

    public ScreenActionLambda(final String title, final String subtitle, final boolean checked, final Function0 onClick, final androidx.compose.ui.focus.FocusRequester focusRequester, final Function0 onFocused, final boolean enabled, final boolean showDivider, final androidx.compose.ui.graphics.vector.ImageVector icon, final int changed, final int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
        this.onFocused = onFocused;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.icon = icon;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).getClass();
        // Bit 0 of changed is forced on before the value goes to updateChangedFlags; for example, 6 becomes
        // 7 and 7 stays 7. changed1 is passed as stored, and the incoming flag argument is not
        // used.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsRows.SettingsToggleItem(this.title, this.subtitle, this.checked, this.onClick, this.focusRequester, this.onFocused, this.enabled, this.showDivider, this.icon, currentComposer, updatedChanged, this.changed1);
        return Unit.INSTANCE;
    }
}
