/*
 * Calls one of four composables chosen by kind, passing three Object slots cast per branch plus
 * two ints. For kinds 0, 1 and 3, flags is ORed with 1 before updateChangedFlags and mask goes in
 * as the last argument. Kind 2 instead passes flags and mask as ColorPicker's first two arguments
 * and uses fixed changed words.
 */
package app.ui;

import app.ui.settings.SettingsScreensKt;
import app.ui.settings.CustomThemeColorInputsKt;
import com.mikepenz.markdown.compose.elements.MarkdownTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThreeArgActionLambda implements Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Except for kind 2, it gets bit 0 forced on before use; for example, flags 6 becomes 7 before
     * updateChangedFlags.
     */
    public final int flags;

    public final int mask;

    /**
     * Builds kind 2. onSelect goes to first, modifier to second and focusRequester to third, which
     * is the order case 2 casts them back in, and the trailing int is ignored.
     */
    public ThreeArgActionLambda(int flags, int mask, Function1 onSelect, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.Modifier modifier, int unused) {
        this.kind = 2;
        this.flags = flags;
        this.mask = mask;
        this.first = onSelect;
        this.third = focusRequester;
        this.second = modifier;
    }

    /**
     * General constructor for any kind; first, second and third must match the casts made by the
     * branch that kind selects.
     */
    public ThreeArgActionLambda(int flags, int mask, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast to Integer and getClass is called on it, so null or a non-Integer
        // throws; its value is never used.
        int type = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (type) {
            case 0:
                CollectionEditorComponentsKt.EditorActionCard((Function0) this.first, (androidx.compose.ui.Modifier) this.second, (Function2) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
                break;
            case 1:
                SettingsScreensKt.AboutSection((Function0) this.first, (Function0) this.second, (androidx.compose.ui.focus.FocusRequester) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
                break;
            case 2:
                // The changed words are the fixed 3073 and a trailing 0, whatever flags and mask
                // hold.
                CustomThemeColorInputsKt.ColorPicker(this.flags, this.mask, (Function1) this.first, (androidx.compose.ui.focus.FocusRequester) this.third, (androidx.compose.ui.Modifier) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073), 0);
                break;
            // Handles kind 3 and any other unlisted kind. first must be a String and third an
            // androidx.compose.ui.text.TextStyle.
            default:
                MarkdownTextKt.MarkdownText((String) this.first, (androidx.compose.ui.Modifier) this.second, (androidx.compose.ui.text.TextStyle) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
                break;
        }
        return Unit.INSTANCE;
    }
}
