/*
 * Defers a call to RegexConstants.Grid behind a Compose Function2 of Composer and flags. The
 * constructor stores the grid state, three Function1 callbacks, a focus requester, two booleans,
 * the spacing, the row index and the modifier, plus changedBits and defaults for the call. Both
 * kind branches make the same Grid call with the same arguments, so kind does not change what is
 * drawn.
 */
package app.ui2;

import carousel.CarouselModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridContentLambda implements Function2 {

    public final boolean isActive;
    public final float cardSpacing;
    /**
     * Handed to Grid as given. This class never requests focus itself.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final int changedBits;
    public final int defaults;
    public final boolean isVisible;
    public final CarouselModel state;
    /**
     * onItemClick, onFocus and onBlur share the Function1 type, so mixing up their order still
     * compiles.
     */
    public final Function1 onItemClick;
    public final int rowIndex;
    public final Function1 onBlur;
    public final Function1 onFocus;
    public final androidx.compose.ui.Modifier modifier;
    public final int kind;
    /**
     * kind is stored as given. 0 takes the first branch and every other value takes the default
     * branch.
     */
    public GridContentLambda(CarouselModel state,
                             Function1 onItemClick,
                             Function1 onFocus,
                             Function1 onBlur,
                             androidx.compose.ui.focus.FocusRequester focusRequester,
                             boolean isVisible,
                             boolean isActive,
                             float cardSpacing,
                             int rowIndex,
                             androidx.compose.ui.Modifier modifier,
                             int changedBits,
                             int defaults,
                             int kind) {

        this.kind = kind;
        this.state = state;
        this.onItemClick = onItemClick;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.focusRequester = focusRequester;
        this.isVisible = isVisible;
        this.isActive = isActive;
        this.cardSpacing = cardSpacing;
        this.rowIndex = rowIndex;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before the value reaches updateChangedFlags: changedBits 6
                // becomes 7, while 5 stays 5.
                int I$changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                // Arguments follow the constructor order, with the Composer and flags inserted
                // before defaults, which goes last unchanged. isVisible comes before isActive, as
                // in the constructor.
                RegexConstants.Grid(
                        (CarouselModel) this.state,
                        (Function1) this.onItemClick,
                        (Function1) this.onFocus,
                        (Function1) this.onBlur,
                        (androidx.compose.ui.focus.FocusRequester) this.focusRequester,
                        this.isVisible,
                        this.isActive,
                        (float) this.cardSpacing,
                        this.rowIndex,
                        (androidx.compose.ui.Modifier) this.modifier,
                        composer,
                        I$changed,
                        (int) this.defaults);

                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int I$changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                RegexConstants.Grid(
                        (CarouselModel) this.state,
                        (Function1) this.onItemClick,
                        (Function1) this.onFocus,
                        (Function1) this.onBlur,
                        (androidx.compose.ui.focus.FocusRequester) this.focusRequester,
                        this.isVisible,
                        this.isActive,
                        (float) this.cardSpacing,
                        this.rowIndex,
                        (androidx.compose.ui.Modifier) this.modifier,
                        composer2,
                        I$changed2, this.defaults);

                // Both branches return Unit, the value that Function2 callers from Kotlin expect.
                return Unit.INSTANCE;
        }
    }
}
