package routing;

import app.nav.ChannelTune;
import app.nav.DeepLinkUrls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The one-argument callbacks of the graph's destinations (app.nav.NavRouteContent); kind is fixed
 * at construction and picks where the argument leads:
 * 2, the channel tuner's: the route it resolved for the channel (the player's), opened in place of
 * the tuner, so Back from the player does not land on the tuner again;
 * 3, the channel list's: the chosen channel's id, whose tuner opens;
 * 4, the collection list's: the chosen collection's id (null for a new one), whose editor opens;
 * 6, the experience mode choice's: the chosen mode (stored by the screen itself), after which the
 * layout choice follows in its place, as the startup shell orders them.
 */
public final class ArgumentAction implements Function1 {
    public final androidx.navigation.NavHostController navigator;
    public final int kind;

    public ArgumentAction(androidx.navigation.NavHostController navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 2: {
                String tunerRoute = "channel_tune/{channelId}?ended={ended}&failed={failed}";
                navigator.navigate((String) arg,
                        new androidx.navigation.NavOptions.Builder().setPopUpTo(tunerRoute, true).build());
                return Unit.INSTANCE;
            }
            case 3:
                navigator.navigate(ChannelTune.buildChannelTuneUrl((String) arg, null, false));
                return Unit.INSTANCE;
            case 4: {
                String collectionId = (String) arg;
                // A null id opens the editor for a new collection (collectionId is an optional
                // query value of the route).
                navigator.navigate(collectionId == null
                        ? "collection_editor"
                        : "collection_editor?collectionId=" + DeepLinkUrls.encodeUrlComponent(collectionId));
                return Unit.INSTANCE;
            }
            default:
                navigator.navigate("layout_selection",
                        new androidx.navigation.NavOptions.Builder().setPopUpTo("experience_mode_selection", true).build());
                return Unit.INSTANCE;
        }
    }
}
