package app.privavia

import app.details.DetailEntry

/** The [selected] item and its [details], as WatchedMatchLambda reads them (written from that use). */
class ScreenState(val selected: Headers2, val details: ScreenDetails?)

/** The details of a selected item: its [entry], and whether they are loaded. */
class ScreenDetails(val entry: DetailEntry?, val isLoaded: Boolean)

/** The focus [target] and whether focus is held. */
class FocusState(val target: Headers2, val isFocused: Boolean)

/** An item told apart by its [id]. */
data class Headers2(val id: Int)
