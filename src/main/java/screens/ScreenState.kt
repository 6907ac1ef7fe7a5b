package screens

/** What an image card shows (app.config.DispatchingLambda kind 26): its [image], [text], and whether a [detail] is there. */
data class ScreenState(val image: String?, val text: String?, val detail: Any?)
