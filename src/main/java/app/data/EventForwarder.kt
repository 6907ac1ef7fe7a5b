package app.data

/** Hands events on until it is closed (IndexedLambda kind 0). In no file: written with the members called. */
interface EventForwarder {
    val isClosed: Boolean
    fun forward(event: ForwardedEvent)
}

/** An event an [EventForwarder] hands on (IndexedLambda kind 0). In no file: no caller reads a member. */
interface ForwardedEvent
