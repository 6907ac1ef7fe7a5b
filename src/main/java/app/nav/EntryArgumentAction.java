package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback of a destination that captured its back-stack entry (like
 * EntryRouteAction, whose two-argument callbacks it stands beside). Kind 22, the player's
 * (NavRouteContent index 18): the id of a channel switched to from the player, whose tuner opens in
 * place of this player entry, so Back does not return to the channel that was left.
 */
public final class EntryArgumentAction implements Function1 {
    public final androidx.navigation.NavBackStackEntry entry;
    public final androidx.navigation.NavHostController navigator;
    public final int kind;

    public EntryArgumentAction(androidx.navigation.NavBackStackEntry entry, androidx.navigation.NavHostController navigator, int kind) {
        this.entry = entry;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object channelId) {
        navigator.navigate(ChannelTune.buildChannelTuneUrl((String) channelId, null, false),
                new androidx.navigation.NavOptions.Builder().setPopUpTo(entry.getDestination().getId(), true).build());
        return Unit.INSTANCE;
    }
}
