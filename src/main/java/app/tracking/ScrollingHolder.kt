package app.tracking

/** Holds the tracker home's scrolling is reported to (IndexedLambda kind 4). In no file: written with the members called. */
interface ScrollingHolder {
    val tracker: ScrollTracker?
}

interface ScrollTracker {
    fun track(name: String, value: String)
}
