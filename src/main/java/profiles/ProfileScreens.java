package profiles;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The manage_profiles destination's screen holder (app.nav.NavRouteContent index 20): the profile
 * screen in the given mode, left through onBack. The startup profile choice is
 * app.ui.screens.ProfileSelectionContent, which needs the startup shell's reveal states; no
 * management screen is in the sources yet, so the destination shows nothing.
 */
public final class ProfileScreens {
    private ProfileScreens() {
    }

    public static void ProfileSelectionScreen(Function0 onSelected, Object profileViewModel, Object accountViewModel,
            Object avatarViewModel, Object backgroundViewModel, ProfileScreenMode mode, Function0 onBack, Object modifier,
            Composer composer, int changed, int defaults) {
    }
}
