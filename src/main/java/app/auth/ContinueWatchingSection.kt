package app.auth

import kotlinx.coroutines.flow.Flow

/**
 * The owner that SessionObserverLambda watches: its [source]'s events are collected (mode 0) and it is refreshed
 * once (any other mode). Worked out from that caller alone: nothing builds one and no file says what the source
 * is or how a refresh works, so it is an interface of the members called.
 */
interface ContinueWatchingSection {
    val source: Source

    suspend fun refresh(force: Boolean)

    /** The source whose [events] the section collects. */
    interface Source {
        val events: Flow<Any?>
    }
}
