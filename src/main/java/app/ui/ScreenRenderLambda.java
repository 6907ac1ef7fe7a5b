/*
 * Captures the full argument list of a SettingsScreen call so Compose can repeat that call. The
 * arguments run from the settings view model and carousel callbacks, through maps, sets and
 * handlers, to an int position. invoke casts its first argument to Composer, checks that the
 * second is an Integer, and rebuilds the changed mask from flags. It then passes everything to
 * SettingsComponents.SettingsScreen, and each $kind value leads to that same call with the same
 * arguments.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import app.home.CarouselCallbacks;
import app.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function8;

public final class ScreenRenderLambda implements Function2 {
    /**
     * Selects a branch of invoke; 0, 1 and every other value each reach the same SettingsScreen
     * call.
     */
    public final int $kind;
    public final SettingsViewModel viewModel;
    public final CarouselCallbacks $carouselCallbacks;
    public final String $title;
    public final Map $titles;
    public final Set $options;
    public final Function3 $header;
    public final Function3 $sectionHeader;
    public final Function1 $section;
    public final Function0 $reset;
    public final Function8 $content;
    public final Function1 $onOptionSelected;
    public final Function1 $onOptionToggled;
    public final Function2 $onValueChanged;
    public final Map $values;
    public final Map $placeholders;
    public final Function4 $startTransition;
    /**
     * Passed as the last argument before the composer.
     */
    public final int $position;
    /**
     * Holds the stored changed mask. invoke sets its lowest bit before passing it through
     * updateChangedFlags, so 2 becomes 3.
     */
    public final int flags;

    /**
     * Parameters are stored in the order SettingsScreen takes them. Swapping two of the same type
     * compiles but misroutes values; examples are the Function3 header and sectionHeader, the
     * Function1 handlers, or the Map fields.
     */
    public ScreenRenderLambda(SettingsViewModel settingsViewModel, CarouselCallbacks carouselCallbacks, String title,
            Map titles, Set options, Function3 header, Function3 sectionHeader, Function1 section, Function0 reset,
            Function8 content, Function1 onOptionSelected, Function1 onOptionToggled, Function2 onValueChanged,
            Map values, Map placeholders, Function4 startTransition, int position, int flags, int kind) {
        this.$kind = kind;
        this.viewModel = settingsViewModel;
        this.$carouselCallbacks = carouselCallbacks;
        this.$title = title;
        this.$titles = titles;
        this.$options = options;
        this.$header = header;
        this.$sectionHeader = sectionHeader;
        this.$section = section;
        this.$reset = reset;
        this.$content = content;
        this.$onOptionSelected = onOptionSelected;
        this.$onOptionToggled = onOptionToggled;
        this.$onValueChanged = onValueChanged;
        this.$values = values;
        this.$placeholders = placeholders;
        this.$startTransition = startTransition;
        this.$position = position;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a androidx.compose.runtime.Composer, or the cast throws ClassCastException before any
        // branch runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.$kind) {
            // Casting obj2 to Integer throws ClassCastException for another type, and getClass
            // then throws NullPointerException for null; the Integer's value is not read.
            case 0:
                ((Integer) obj2).getClass();
                int r2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Arguments follow the field order, then the composer and the mask. Nothing from
                // the call is used, so invoke returns Unit.INSTANCE.
                SettingsComponents.SettingsScreen(this.viewModel, this.$carouselCallbacks, this.$title, this.$titles, this.$options, this.$header, this.$sectionHeader, this.$section, this.$reset, this.$content, this.$onOptionSelected, this.$onOptionToggled, this.$onValueChanged, this.$values, this.$placeholders, this.$startTransition, this.$position, composer, r2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int r22 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsComponents.SettingsScreen(this.viewModel, this.$carouselCallbacks, this.$title, this.$titles, this.$options, this.$header, this.$sectionHeader, this.$section, this.$reset, this.$content, this.$onOptionSelected, this.$onOptionToggled, this.$onValueChanged, this.$values, this.$placeholders, this.$startTransition, this.$position, composer, r22);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int r23 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsComponents.SettingsScreen(this.viewModel, this.$carouselCallbacks, this.$title, this.$titles, this.$options, this.$header, this.$sectionHeader, this.$section, this.$reset, this.$content, this.$onOptionSelected, this.$onOptionToggled, this.$onValueChanged, this.$values, this.$placeholders, this.$startTransition, this.$position, composer, r23);
                return Unit.INSTANCE;
        }
    }
}
