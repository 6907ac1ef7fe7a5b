package app.details

/** A detail entry handed to a callback by its [key] (ClickDispatcher kind 9). */
class DetailEntry(val key: String)
