package app.setup

/**
 * Something to wait for once (ActionCallback kind 5 launches [first] on a scope and does not wait
 * for it).
 */
interface ProfileFocus {
    /** Suspends until the first value is there and returns it. */
    suspend fun first(): Any?
}
