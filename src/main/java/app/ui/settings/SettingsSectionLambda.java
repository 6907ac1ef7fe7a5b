/*
 * Holds all eighteen arguments of one SettingsSections.SettingsSection call so a recomposition
 * scope can rebuild that section later without its parent. invoke takes the composer from its
 * first argument and calls SettingsSection with every captured value in the original order. The
 * captured change flags are reused with the lowest bit set, which tells Compose to run the section
 * rather than skip it.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.tv.material3.ColorScheme;
import coil3.request.ImageRequest;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes SettingsSections.SettingsSection with the captured arguments.
public final class SettingsSectionLambda implements Function2 {

    public final ImageRequest imageRequest;

    public final boolean enabled;

    public final boolean expanded;

    /**
     * Only the reference is kept; if the caller changes this map later, a restarted section sees
     * the current contents rather than a snapshot.
     */
    public final Map map;

    public final ExperienceModeViewModel experienceModeViewModel;

    public final ColorScheme colorScheme;

    public final Function1 onSelect;

    /**
     * The five requesters are stored and passed in positional order, so swapping two constructor
     * arguments would compile and silently move the focus targets.
     */
    public final FocusRequester firstFocusRequester;

    public final FocusRequester secondFocusRequester;

    public final FocusRequester thirdFocusRequester;

    public final FocusRequester fourthFocusRequester;

    public final FocusRequester fifthFocusRequester;

    /**
     * The six handlers all have type Function0, so only their position tells SettingsSection which
     * one is which.
     */
    public final Function0 onFirstAction;

    public final Function0 onSecondAction;

    public final Function0 onThirdAction;

    public final Function0 onFourthAction;

    public final Function0 onFifthAction;

    public final Function0 onSixthAction;

    /**
     * Flags from the original call, kept so that every restart describes the same argument states.
     */
    public final int changed;

    public SettingsSectionLambda(ImageRequest imageRequest, boolean enabled, boolean expanded, Map map, ExperienceModeViewModel experienceModeViewModel, ColorScheme colorScheme, Function1 onSelect, FocusRequester firstFocusRequester, FocusRequester secondFocusRequester, FocusRequester thirdFocusRequester, FocusRequester fourthFocusRequester, FocusRequester fifthFocusRequester, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function0 onFifthAction, Function0 onSixthAction, int changed) {
        this.imageRequest = imageRequest;
        this.enabled = enabled;
        this.expanded = expanded;
        this.map = map;
        this.experienceModeViewModel = experienceModeViewModel;
        this.colorScheme = colorScheme;
        this.onSelect = onSelect;
        this.firstFocusRequester = firstFocusRequester;
        this.secondFocusRequester = secondFocusRequester;
        this.thirdFocusRequester = thirdFocusRequester;
        this.fourthFocusRequester = fourthFocusRequester;
        this.fifthFocusRequester = fifthFocusRequester;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 sets the force bit under Compose's changed-flag convention, so the section
        // runs again even if its arguments appear unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsSections.SettingsSection(this.imageRequest, this.enabled, this.expanded, this.map, this.experienceModeViewModel, this.colorScheme, this.onSelect, this.firstFocusRequester, this.secondFocusRequester, this.thirdFocusRequester, this.fourthFocusRequester, this.fifthFocusRequester, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, this.onSixthAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
