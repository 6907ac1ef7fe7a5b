package runtime

/** What an event's payload updates (DebugLog kind 3). */
fun interface CompositionContext {
    fun update(payload: Any?)
}
