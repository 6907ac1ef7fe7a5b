package focus

/** The handle of a lazy list that app.ui.detail.Delayer hands its rows' items (worked out from the name): its state. */
typealias LazyListHandle = androidx.compose.foundation.lazy.LazyListState
