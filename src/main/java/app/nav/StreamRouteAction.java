package app.nav;

import android.os.Bundle;
import app.autoplay.PlaybackInfo;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plays a stream chosen on the stream (source selection) destination: opens the player route for
 * the PlaybackInfo (its url, title, request headers, stream name and add-on name), carrying over the item values of the stream entry on top of the stack and the
 * three flags of that entry. Kind 0 is the viewer's own choice; kind 1 is a stream resolved by
 * autoplay, which the player learns through autoPlayNav.
 */
public final class StreamRouteAction implements Function1 {
    public final androidx.navigation.NavHostController navigator;
    public final boolean returnToDetailOnBack;
    public final boolean returnToHomeOnBack;
    public final boolean startFromBeginning;
    public final int kind;

    public StreamRouteAction(androidx.navigation.NavHostController navigator, boolean returnToDetailOnBack,
            boolean returnToHomeOnBack, boolean startFromBeginning, int kind) {
        this.navigator = navigator;
        this.returnToDetailOnBack = returnToDetailOnBack;
        this.returnToHomeOnBack = returnToHomeOnBack;
        this.startFromBeginning = startFromBeginning;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        PlaybackInfo info = (PlaybackInfo) arg;
        // A torrent without a direct URL plays as torrent://<hash>.
        String url = info.getUrl();
        if (url == null) {
            url = info.getInfoHash() != null ? "torrent://" + info.getInfoHash() : "";
        }
        androidx.navigation.NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
        Bundle args = entry != null ? entry.getArguments() : null;
        ArrayList<String> query = new ArrayList<>();
        // The stream route's item values, under the player route's names (its episodeName is the
        // player's episodeTitle); absent ones are left out, so the player reads them as null.
        String[][] carried = {
                {"contentId", "contentId"}, {"contentType", "contentType"}, {"contentName", "contentName"},
                {"poster", "poster"}, {"backdrop", "backdrop"}, {"logo", "logo"}, {"videoId", "videoId"},
                {"season", "season"}, {"episode", "episode"}, {"episodeName", "episodeTitle"}, {"year", "year"},
                {"contentLanguage", "contentLanguage"}, {"profileId", "profileId"},
        };
        for (String[] names : carried) {
            String value = args != null ? args.getString(names[0]) : null;
            if (value != null) {
                query.add(names[1] + "=" + DeepLinkUrls.encodeUrlComponent(value));
            }
        }
        // The stream's request headers, as one JSON object (as PlayRouteBuilder writes them).
        if (!info.getHeaders().isEmpty()) {
            query.add("headers=" + DeepLinkUrls.encodeUrlComponent(new org.json.JSONObject(info.getHeaders()).toString()));
        }
        // The stream's and its add-on's names, for the player's stream info.
        if (info.getStreamName() != null) {
            query.add("streamName=" + DeepLinkUrls.encodeUrlComponent(info.getStreamName()));
        }
        if (info.getAddonName() != null) {
            query.add("addonName=" + DeepLinkUrls.encodeUrlComponent(info.getAddonName()));
        }
        query.add("autoPlayNav=" + (kind == 1));
        query.add("returnToDetailOnBack=" + returnToDetailOnBack);
        query.add("returnToHomeOnBack=" + returnToHomeOnBack);
        query.add("startFromBeginning=" + startFromBeginning);
        String route = "player/" + DeepLinkUrls.encodeUrlComponent(url) + "/" + DeepLinkUrls.encodeUrlComponent(info.getTitle())
                + "?" + String.join("&", query);
        navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
