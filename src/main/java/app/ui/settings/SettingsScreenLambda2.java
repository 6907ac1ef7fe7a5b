/*
 * Captures every argument of one SettingsScreenKt.SettingsScreen call: five booleans, an
 * AutoplaySettings, five one-argument callbacks and five no-argument callbacks. On invoke it calls
 * SettingsScreen again with them on the Composer it is given.
 */
package app.ui.settings;

import com.sysalin.tv.data.local.AutoplaySettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenLambda2 implements Function2 {

    public final boolean $autoplayEnabled;

    public final boolean $amoledEnabled;

    /**
     * The first flag word; invoke ORs it with 1 before updateChangedFlags.
     */
    public final int $changed;

    /**
     * The second flag word; it goes through updateChangedFlags without the OR.
     */
    public final int $changed1;

    public final boolean $heroEnabled;
    public final AutoplaySettings $preferences;
    public final boolean $surfacesEnabled;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function0 $onDismiss;
    public final Function0 $onReset;
    public final Function0 $onSave;
    public final Function1 $onAmoledToggle;
    public final Function1 $onHeroToggle;
    public final Function1 $onIconSelect;
    public final Function1 $onStyleSelect;
    public final Function1 $onTrailersToggle;

    public final boolean $trailersEnabled;

    /**
     * The booleans arrive as hero, autoplay, trailers, amoled and surfaces. The Function1
     * arguments arrive as hero, trailers, amoled, style and icon. The Function0 arguments arrive
     * as back, reset, save, close and dismiss, and the two flag words come last. Swapping two
     * arguments of the same type still compiles but wires up the wrong switch or callback.
     */
    public SettingsScreenLambda2(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, AutoplaySettings autoplaySettings, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.$heroEnabled = z;
        this.$autoplayEnabled = z2;
        this.$trailersEnabled = z3;
        this.$amoledEnabled = z4;
        this.$surfacesEnabled = z5;
        this.$preferences = autoplaySettings;
        this.$onHeroToggle = function1;
        this.$onTrailersToggle = function12;
        this.$onAmoledToggle = function13;
        this.$onStyleSelect = function14;
        this.$onIconSelect = function15;
        this.$onBack = function0;
        this.$onReset = function02;
        this.$onSave = function03;
        this.$onClose = function04;
        this.$onDismiss = function05;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order matches the constructor's, with the Composer inserted before the two
        // flag words. The Integer argument above is only dereferenced, so a null throws
        // NullPointerException.
        SettingsScreenKt.SettingsScreen(this.$heroEnabled, this.$autoplayEnabled, this.$trailersEnabled, this.$amoledEnabled, this.$surfacesEnabled, this.$preferences, this.$onHeroToggle, this.$onTrailersToggle, this.$onAmoledToggle, this.$onStyleSelect, this.$onIconSelect, this.$onBack, this.$onReset, this.$onSave, this.$onClose, this.$onDismiss, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
