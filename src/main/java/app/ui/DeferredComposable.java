/*
 * Captures the arguments for one of two composable calls and replays the call when invoked with a
 * Composer. Kind 0 calls SettingsComponents.InputField and kind 1 calls MarkdownListItems. Both
 * stored ints are kept as passed and reach the callee in a kind-specific way: one goes through
 * updateChangedFlags and the other is passed as a plain argument.
 */
package app.ui;

import org.intellij.markdown.ast.ASTNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    public final String title;
    public final Function1 onAction;
    public final Object payload;
    public final Object extra;
    public final Object option;
    public final int flags;
    public final int mask;
    public final int kind;

    /**
     * Kind 0 layout: payload holds the Modifier, extra the description, and option the
     * FocusRequester. i feeds the changed flags and i2 is passed through as the last argument.
     */
    public DeferredComposable(String title, Function1 onAction, androidx.compose.ui.Modifier modifier, String description, androidx.compose.ui.focus.FocusRequester focusRequester, int i, int i2) {
        this.kind = 0;
        this.title = title;
        this.onAction = onAction;
        this.payload = modifier;
        this.extra = description;
        this.option = focusRequester;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Here flags carries the int passed to MarkdownListItems and mask feeds the changed flags, the reverse
     * of the kind 0 constructor.
     */
    public DeferredComposable(String title, ASTNode item, int i, Function1 onAction, Function1 p5, androidx.compose.runtime.internal.ComposableLambdaImpl content, int i2) {
        this.kind = 1;
        this.title = title;
        this.extra = item;
        this.flags = i;
        this.onAction = onAction;
        this.payload = p5;
        this.option = content;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 uses the kind 1 layout.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                // OR-ing 1 sets the low bit of the stored value before it is passed on, so a
                // stored 6 becomes updateChangedFlags(7).
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsComponents.InputField(this.title, this.onAction, (androidx.compose.ui.Modifier) this.payload, (String) this.extra, (androidx.compose.ui.focus.FocusRequester) this.option, composer, updateChangedFlags, this.mask);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                // option is cast to Function5 for the item content, so any other stored type fails
                // here with ClassCastException. The trailing 0 is passed as it stands.
                com.mikepenz.markdown.compose.elements.MarkdownListKt.MarkdownListItems(this.title, (ASTNode) this.extra, this.flags, this.onAction, (Function1) this.payload, (kotlin.jvm.functions.Function5) this.option, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
