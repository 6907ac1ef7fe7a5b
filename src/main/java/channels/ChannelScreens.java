package channels;

import androidx.compose.runtime.Composer;
import app.player.PlayerRouteScreenKt;
import app.player.StreamPlayerViewModel;
import kotlin.Unit;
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
 * which takes the route's StreamPlayerViewModel from Hilt when none is passed. BACK leaves through onExit with no
 * episode change (app.nav.PlaybackResumeHandler: back to the channels page for a channel, else the stream list or the
 * detail page, as the route's return arguments say); onBack (app.ui.settings.ActionRunner kind 7) tunes the channel again
 * with failed=true, which the player calls when a channel's stream fails. The other callbacks have no control that calls
 * them yet.
 */
public final class ChannelScreens {
    private ChannelScreens() {
    }

    public static void ChannelScreen(Object viewModel, Function5 onExit, Function0 onBack, Function4 onNextEpisode,
            Function2 onOpenDetail, Function1 onSwitchChannel, Composer composer, int changed) {
        Function0<Unit> leave = () -> {
            onExit.invoke(null, null, null, false, false);
            return Unit.INSTANCE;
        };
        PlayerRouteScreenKt.PlayerRouteScreen((StreamPlayerViewModel) viewModel, leave, onBack, composer, 0);
    }
}
