package app.routes

/**
 * Common base of the route holders in app.nav (ChannelTune, DeepLinkUrls); they build their
 * route strings in their own companions.
 */
abstract class Route
