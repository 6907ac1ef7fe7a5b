package app.home

import androidx.compose.runtime.Composer

/**
 * The home destination's screen holder (app.nav.RouteDestinations): the home catalog screen, with
 * its view model (null: the screen's own), the open-detail callback (item id, item type, addon base
 * URL), three actions on a continue-watching item (each opens its stream route, PlaybackItemAction
 * kinds 0 to 2), the see-all callback of a catalog row (catalog id, addon id, type) and the folder
 * tile's callback (collection id, folder). It hands them on to HomeRouteContent (around
 * HomeCatalogContent, which takes callbacks of these shapes) through HomeRouteContentBridge.
 */
fun EpisodeRecord(
    posterUrl: HomeViewModel?,
    onWebviewSignInClick: (Any?, Any?, Any?) -> Unit,
    onItemPrefetch: (ContentItem) -> Unit,
    onItemFocused: (ContentItem) -> Unit,
    onItemClick: (ContentItem) -> Unit,
    onEndOfScroll: (Any?, Any?, Any?) -> Unit,
    onTopTabClick: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    app.home.bridge.HomeRouteContentBridge.HomeRouteContent(posterUrl, onWebviewSignInClick, onItemPrefetch, onItemFocused,
        onItemClick, onEndOfScroll, onTopTabClick, composer, changed)
}
