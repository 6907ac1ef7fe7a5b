/*
 * Holds every argument of one SettingsContent call so Compose can run it again. invoke takes a
 * Composer and an Integer, then forwards the captured login state, item list, enabled flag and
 * callbacks in constructor order. The changed mask given at construction is ORed with 1 and passed
 * through updateChangedFlags before the call.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final LoginScreenState $state;
    public final List $items;
    public final boolean $enabled;
    /**
     * The Function1 fields share one type, as do the Function0 fields. Swapping two of them in the
     * constructor or in the SettingsContent call therefore compiles, but wires a handler to the
     * wrong event.
     */
    public final Function1 $onOptionChanged;
    public final Function1 $onValueChanged;
    public final Function1 $onToggleChanged;
    public final Function1 $onSelectionChanged;
    public final Function1 $onTextChanged;
    public final Function1 $onFocusChanged;
    public final Function1 $onItemClicked;
    public final Function0 $onReset;
    public final Function0 $onDismiss;
    public final Function1 $onSectionSelected;
    public final Function1 $onSearchChanged;
    public final Function0 $onBack;
    public final Function0 $onConfirm;
    public final Function0 $onCancel;
    public final int $changedFlags;

    public ContentLambda(LoginScreenState state, List items, boolean enabled, Function1 onOptionChanged,
            Function1 onValueChanged, Function1 onToggleChanged, Function1 onSelectionChanged, Function1 onTextChanged,
            Function1 onFocusChanged, Function1 onItemClicked, Function0 onReset, Function0 onDismiss,
            Function1 onSectionSelected, Function1 onSearchChanged, Function0 onBack, Function0 onConfirm,
            Function0 onCancel, int changedFlags) {
        this.$state = state;
        this.$items = items;
        this.$enabled = enabled;
        this.$onOptionChanged = onOptionChanged;
        this.$onValueChanged = onValueChanged;
        this.$onToggleChanged = onToggleChanged;
        this.$onSelectionChanged = onSelectionChanged;
        this.$onTextChanged = onTextChanged;
        this.$onFocusChanged = onFocusChanged;
        this.$onItemClicked = onItemClicked;
        this.$onReset = onReset;
        this.$onDismiss = onDismiss;
        this.$onSectionSelected = onSectionSelected;
        this.$onSearchChanged = onSearchChanged;
        this.$onBack = onBack;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer cast throws ClassCastException for a non-Composer. The next line makes obj2
        // fail the same way unless it is an Integer, and a null obj2 throws NullPointerException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // With a $changedFlags of 4, the value given to updateChangedFlags is 5; a value whose low
        // bit is already set, such as 5, stays 5.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        SettingsComponents.SettingsContent(this.$state, this.$items, this.$enabled, this.$onOptionChanged,
                this.$onValueChanged, this.$onToggleChanged, this.$onSelectionChanged, this.$onTextChanged,
                this.$onFocusChanged, this.$onItemClicked, this.$onReset, this.$onDismiss, this.$onSectionSelected,
                this.$onSearchChanged, this.$onBack, this.$onConfirm, this.$onCancel, composer, flags);
        // The SettingsContent call yields nothing for the caller, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
