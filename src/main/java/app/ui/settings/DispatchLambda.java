/*
 * One class stands in for three deferred composable calls: a colour swatch (kind 0), the settings
 * container (kind 1) and a skeleton row (kind 2). Each constructor fixes the final kind field. The
 * generic primary and secondary fields hold a different object type for each kind, and invoke
 * casts them back by kind. A constructor and its switch branch must therefore agree on which type
 * goes in which field. firstValue and secondValue are plain swatch arguments for kind 0, but for
 * kinds 1 and 2 they are passed as the flag arguments.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import search.SearchComposables;

public final class DispatchLambda implements Function2 {

    /**
     * Set to 0, 1 or 2 by whichever constructor is used. The switch sends every value other than 0
     * and 1 to the skeleton-row branch.
     */
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    public final Object primary;
    public final Object secondary;

    public DispatchLambda(final int firstValue, final int secondValue, final boolean flag, final Function0 primary, final androidx.compose.ui.Modifier secondary, final int changed) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.primary;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.secondary;
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).getClass();
                // Flags for the swatch call come from the constant 1, not from any stored field.
                final int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CustomThemeDialogs.ColorSwatchItem(this.firstValue, this.secondValue, this.flag, onClick, modifier, currentComposer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                MainViewModel viewModel = (MainViewModel) this.primary;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.secondary;
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).getClass();
                // A stored firstValue of 8 reaches the container as updateChangedFlags(9).
                // secondValue goes through untouched.
                final int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                CardAction.SettingsContainer(viewModel, focusRequester, this.flag, currentComposer, updatedChanged, this.secondValue);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.secondary;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.primary;
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).getClass();
                final int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                SearchComposables.SkeletonRow(modifier, this.flag, content, currentComposer, updatedChanged, this.secondValue);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 keeps the view model in primary and the focus requester in secondary, matching the
     * casts in case 1.
     */
    public DispatchLambda(MainViewModel viewModel, androidx.compose.ui.focus.FocusRequester focusRequester, boolean enabled, int changed, int changed1) {
        this.kind = 1;
        this.primary = viewModel;
        this.secondary = focusRequester;
        this.flag = enabled;
        this.firstValue = changed;
        this.secondValue = changed1;
    }

    /**
     * Kind 2 stores its arguments in swapped slots: the modifier goes to secondary and the content
     * lambda to primary, which is what the default branch casts them back from.
     */
    public DispatchLambda(androidx.compose.ui.Modifier modifier, boolean flag, androidx.compose.runtime.internal.ComposableLambda content, int changed, int changed1) {
        this.kind = 2;
        this.secondary = modifier;
        this.flag = flag;
        this.primary = content;
        this.firstValue = changed;
        this.secondValue = changed1;
    }
}
