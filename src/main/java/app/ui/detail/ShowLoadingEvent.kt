package app.ui.detail

/** Closes the open comment review; its senders reset their review index to 0 first. */
object ShowLoadingEvent : DetailEvent()
