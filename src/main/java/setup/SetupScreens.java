package setup;

import androidx.compose.runtime.Composer;
import app.account.ChannelTuneViewModel;
import app.livetv.ChannelTuneScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The channel_tune destination's screen holder (app.nav.NavRouteContent index 14): tunes the
 * route's channel and hands the route it resolved to onTuned, or leaves through onBack. The first
 * commit's screen is in no file: the destination shows the plain tune page (app.livetv.ChannelTuneScreen),
 * which takes the route's ChannelTuneViewModel from Hilt when none is passed.
 */
public final class SetupScreens {
    private SetupScreens() {
    }

    public static void SetupScreen(Function1 onTuned, Function0 onBack, Object viewModel, Composer composer, int changed) {
        ChannelTuneScreenKt.ChannelTuneScreen((ChannelTuneViewModel) viewModel, onTuned, onBack, composer, 0);
    }
}
