package app.ui

/** A reference whose [payload] string is handed to a callback when it is clicked (ClickDispatcher kind 4). */
class ItemReference(val payload: String)
