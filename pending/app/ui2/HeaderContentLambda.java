package app.ui2;

import composition.ChangedFlags;
import composition.ComposeHost;
import focus.FocusTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.UiModifier;

/**
 * A deferred call to Header with the stored arguments in constructor order.
 */
public final class HeaderContentLambda implements Function2 {

    public final UiModifier modifier;
    public final int defaults;
    public final int changedBits;
    public final Function1 onFocusChange;
    public final String title;
    public final Function0 onBack;
    public final int r0_onBackRequester_int;
    public final FocusTarget leftRequester;
    public final FocusTarget rightRequester;
    public final FocusTarget upRequester;
    public final Function0 onAction;


    /**
     * r0_onBackRequester_int is passed to Header as given. The three FocusTarget parameters share
     * a type, so their order must be kept by hand.
     */
    public HeaderContentLambda(
            String title,
            Function0 onBack,
            UiModifier modifier,
            int r0_onBackRequester_int,
            FocusTarget leftRequester,
            FocusTarget rightRequester,
            FocusTarget upRequester,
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
        // The second argument is only cast and unboxed, and a non-Integer throws here.
        ComposeHost composer = (ComposeHost) obj;
        ((Integer) obj2).intValue();
        // changedBits always has its low bit set. defaults passes through unchanged.
        int I$changed = ChangedFlags.update(changedBits | 1);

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

        return Unit.INSTANCE;
    }
}
