/*
 * Static helpers for route templates. buildRoutePattern returns the "stream/..." template when the
 * given route starts with "stream/", and the "player/..." template otherwise. isStreamRoute
 * applies the same prefix test unless its second argument suppresses it. A shared composable
 * lambda built from ContentLambda2(3) is kept alongside.
 */
package app.nav;

import app.ui.ContentLambda2;

import kotlin.text.StringsKt;


public abstract class NavRoutes {
    /**
     * Created once when the class loads, with tracked set to false.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda routeContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1779495275, false, new ContentLambda2(3));

    public static final String buildRoutePattern(String route) {
        // A null route is treated as empty, so it fails the prefix test; the match is
        // case-sensitive, so "Stream/" does not count.
        boolean cond = StringsKt.startsWith(route == null ? "" : route, "stream/", false);
        String basePattern = "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}&infoHash={infoHash}&fileIdx={fileIdx}&sources={sources}&contentLanguage={contentLanguage}&cloudSessionToken={cloudSessionToken}&launchStartedAtMs={launchStartedAtMs}&profileId={profileId}&startPositionMs={startPositionMs}&channelId={channelId}";
        String streamPattern = "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}&profileId={profileId}";
        // Example: "stream/tt1/movie/X" gives the stream/{videoId}/... template, while "home" or
        // null gives the player/{streamUrl}/{title}... template.
        return cond ? streamPattern : basePattern;
    }

    public static final boolean isStreamRoute(String route, boolean suppressed) {
        // Example: ("stream/x", false) gives true, ("stream/x", true) gives false and (null,
        // false) gives false.
        return !suppressed && StringsKt.startsWith(route == null ? "" : route, "stream/", false);
    }
}
