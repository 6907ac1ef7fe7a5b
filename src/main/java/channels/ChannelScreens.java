package channels;

import androidx.compose.runtime.Composer;
import app.player.PlayerRouteScreenKt;
import app.player.StreamPlayerViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * The player destination's screen holder (app.nav.NavRouteContent index 18): the player, with its
 * exit (onExit: video id, season, episode and two flags), back, next-episode, open-detail and
 * channel-switch (a channel id, app.nav.EntryArgumentAction 22) callbacks, in the order the graph passes them. The
 * first commit's player screen is in no file: the destination shows the plain player (app.player.PlayerRouteScreen),
 * which takes the route's StreamPlayerViewModel from Hilt when none is passed. BACK leaves through onExit with the
 * episode playing (app.nav.PlaybackResumeHandler: back to the channels page for a channel; after a switch to another
 * episode in the player, the detail page on that episode as the route's return arguments say, else the stream list); onBack (app.ui.settings.ActionRunner kind 7) tunes the channel again
 * with failed=true, which the player calls when a channel's stream fails. The other callbacks have no control that calls
 * them yet.
 */
public final class ChannelScreens {
    private ChannelScreens() {
    }

    public static void ChannelScreen(Object viewModel, Function5 onExit, Function0 onBack, Function4 onNextEpisode,
            Function2 onOpenDetail, Function1 onSwitchChannel, Composer composer, int changed) {
        PlayerRouteScreenKt.PlayerRouteScreen((StreamPlayerViewModel) viewModel, onExit, onBack, composer, 0);
    }
}
