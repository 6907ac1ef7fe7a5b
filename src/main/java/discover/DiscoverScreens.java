package discover;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Screen holder of two graph destinations (app.nav.NavRouteContent): more_like_this (index 8),
 * titles like the route's one, each opened through onOpen (item id, item type, addon base URL),
 * and channels (index 9), the channel list, a channel opened through onSelect (its id). No similar-titles screen or
 * source is in the sources (the discover screen of the "discover" route is app.search.DiscoverScreens, a different
 * one), so more_like_this shows nothing.
 */
public final class DiscoverScreens {
    private DiscoverScreens() {
    }

    public static void DiscoverScreen(Function3 onOpen, Object viewModel, Composer composer, int changed) {
    }

    /** The channels page (app.livetv.ChannelsScreen), over the passed view model or Hilt's. */
    public static void DiscoverFilterScreen(Function1 onSelect, Object viewModel, Composer composer, int changed) {
        app.livetv.ChannelsScreenKt.ChannelsScreen((app.account.ChannelsViewModel) viewModel, onSelect, composer, 0);
    }
}
