/*
 * Defers a ContentComposables.Header call behind a Compose Function2. The constructor captures the
 * title, two Function0 actions, the modifier, an int, three focus requesters and a focus-change
 * callback, and invoke replays them with the Composer it receives.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderContentLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final int defaults;
    public final int changedBits;
    public final Function1 onFocusChange;
    public final String title;
    /**
     * onBack and onAction are both Function0, so the compiler does not check their order, just as
     * with the requesters.
     */
    public final Function0 onBack;
    public final int r0_onBackRequester_int;
    public final androidx.compose.ui.focus.FocusRequester leftRequester;
    public final androidx.compose.ui.focus.FocusRequester rightRequester;
    public final androidx.compose.ui.focus.FocusRequester upRequester;
    public final Function0 onAction;


    /**
     * r0_onBackRequester_int is passed to Header as given. The three androidx.compose.ui.focus.FocusRequester parameters share
     * a type, so their order must be kept by hand.
     */
    public HeaderContentLambda(
            String title,
            Function0 onBack,
            androidx.compose.ui.Modifier modifier,
            int r0_onBackRequester_int,
            androidx.compose.ui.focus.FocusRequester leftRequester,
            androidx.compose.ui.focus.FocusRequester rightRequester,
            androidx.compose.ui.focus.FocusRequester upRequester,
            Function0 onAction,
            Function1 onFocusChange,
            int changedBits,
            int defaults) {

        this.title = title;
        this.onBack = onBack;
        this.modifier = modifier;
        this.r0_onBackRequester_int = r0_onBackRequester_int;
        this.leftRequester = leftRequester;
        this.rightRequester = rightRequester;
        this.upRequester = upRequester;
        this.onAction = onAction;
        this.onFocusChange = onFocusChange;
        this.changedBits = changedBits;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed and its value does not reach Header, while
        // changedBits does.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changedBits is set first, so changedBits 0 reaches updateChangedFlags as 1.
        int I$changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        // Arguments follow the constructor order, with the Composer and computed flags placed
        // before defaults, which is passed last unchanged.
        ContentComposables.Header(
                this.title,
                this.onBack,
                this.modifier,
                this.r0_onBackRequester_int,
                this.leftRequester,
                this.rightRequester,
                this.upRequester,
                this.onAction,
                this.onFocusChange,
                composer,
                I$changed,
                this.defaults);

        // Returns Unit, as a Function2 built for Kotlin callers must.
        return Unit.INSTANCE;
    }
}
