package events

/**
 * An event handed to a result callback (ComposeUtils.ResultCallback.onEvent) or a collector
 * (DebugLog kind 3), carrying its [payload].
 */
class Event(val payload: Any?)
