package profiles;

import androidx.compose.runtime.Composer;
import app.profile.ProfileManagementKt;
import kotlin.jvm.functions.Function0;

/**
 * The manage_profiles destination's screen holder (app.nav.NavRouteContent index 20): the profile
 * screen in the given mode, left through onBack. The startup profile choice is
 * app.ui.screens.ProfileSelectionContent, which needs the startup shell's reveal states; the
 * management mode (the only one the graph opens) is app.profile.ProfileManagementScreen, which
 * takes its view model from Hilt, so the view-model arguments and onSelected are not read.
 */
public final class ProfileScreens {
    private ProfileScreens() {
    }

    @SuppressWarnings("unchecked")
    public static void ProfileSelectionScreen(Function0 onSelected, Object profileViewModel, Object accountViewModel,
            Object avatarViewModel, Object backgroundViewModel, ProfileScreenMode mode, Function0 onBack, Object modifier,
            Composer composer, int changed, int defaults) {
        ProfileManagementKt.ProfileManagementScreen(onBack, composer, 0);
    }
}
