/*
 * Carries sixteen values and, when invoked with a composer, passes them unchanged to
 * CollectionEditorComponentsKt.CollectionImportContent with a fixed changed word, then returns
 * Unit.
 */
package app.ui;

import com.sysalin.tv.data.local.ControlHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * All sixteen fields are final and set only by the constructor, so every invocation draws with
     * the same values.
     */
    public final String title;
    public final String subtitle;
    public final Function1 onItemClick;
    public final Function0 onFocus;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final ContentState state;
    public final Function1 onValueChange;
    public final String key;
    public final Function1 onSettingChange;
    public final Function0 onDismiss;
    public final ControlHelper settings;
    /**
     * The only primitive field; it goes to CollectionImportContent as the thirteenth argument.
     */
    public final boolean enabled;
    public final Function0 onAction;
    public final Function0 onSecondary;
    public final Function0 onExtra;

    /**
     * Fields are passed to CollectionEditorComponentsKt.CollectionImportContent in declaration order. The trailing int
     * is ignored.
     */
    public ScreenContentLambda(String title, String subtitle, Function1 onItemClick, Function0 onFocus, Function0 onBack, Function0 onRetry, ContentState state, Function1 onValueChange, String key, Function1 onSettingChange, Function0 onDismiss, ControlHelper settings, boolean enabled, Function0 onAction, Function0 onSecondary, Function0 onExtra, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.onItemClick = onItemClick;
        this.onFocus = onFocus;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.state = state;
        this.onValueChange = onValueChange;
        this.key = key;
        this.onSettingChange = onSettingChange;
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.onExtra = onExtra;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The received changed value is unboxed and then discarded, so null or a non-Integer still
        // throws. CollectionImportContent always gets I(24577), where 24577 = 16384 + 8192 + 1; its
        // sixteen parameters take a second changed word, passed as 0.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
        // The argument order must stay in step with CollectionImportContent's parameter list.
        // Several neighbours share a type, such as onFocus, onBack and onRetry, which are all
        // Function0, so a swap would still compile.
        CollectionEditorComponentsKt.CollectionImportContent(this.title, this.subtitle, this.onItemClick, this.onFocus, this.onBack, this.onRetry, this.state, this.onValueChange, this.key, this.onSettingChange, this.onDismiss, this.settings, this.enabled, this.onAction, this.onSecondary, this.onExtra, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
