/*
 * Holds the arguments of one pinEntryDialog call and replays them with the Composer passed to
 * invoke. The eight stored values are forwarded in constructor order. The first flag word has bit
 * 1 ORed in and goes through updateChangedFlags, while changedMask is passed on exactly as stored.
 */
package app.profile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PinEntryRenderer implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onBack;
    public final Function0 onForgot;
    public final Function3 pinContent;
    public final Function1 onPinChanged;
    public final PinEntryCallbacks callbacks;
    public final Function0 onSubmit;
    public final BellebexViewModel viewState;
    public final int changed;
    public final int changedMask;

    public PinEntryRenderer(Function0 function0, Function0 function02, Function0 function03, Function3 function3, Function1 function1, PinEntryCallbacks pinEntryCallbacks, Function0 function04, BellebexViewModel bellebexViewModel, int i, int i2) {
        this.onDismiss = function0;
        this.onBack = function02;
        this.onForgot = function03;
        this.pinContent = function3;
        this.onPinChanged = function1;
        this.callbacks = pinEntryCallbacks;
        this.onSubmit = function04;
        this.viewState = bellebexViewModel;
        this.changed = i;
        this.changedMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer composer = (Composer) obj;
        ((Integer) arg1).getClass();
        int i = this.changed;
        Function0 function0 = this.onDismiss;
        Function0 function02 = this.onBack;
        Function0 function03 = this.onForgot;
        Function3 function3 = this.pinContent;
        Function1 function1 = this.onPinChanged;
        PinEntryCallbacks pinEntryCallbacks = this.callbacks;
        Function0 function04 = this.onSubmit;
        BellebexViewModel bellebexViewModel = this.viewState;
        int iI = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
        // onDismiss, onBack, onForgot and onSubmit are all Function0, so their positions here must
        // match pinEntryDialog's parameter order; a swap would compile yet wire the wrong action.
        ProfileComposables.pinEntryDialog(function0, function02, function03, function3, function1, pinEntryCallbacks, function04, bellebexViewModel, composer, iI, this.changedMask);
        return Unit.INSTANCE;
    }
}
