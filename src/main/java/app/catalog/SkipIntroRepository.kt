package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Intro and recap segments of an episode, for the player's skip button.
 * The player session (app.player.StreamPlayerViewModel) is handed it. Its two members were worked
 * out from their one caller (mappers.LoadCoroutine: nothing is loaded while [effect] is off, else
 * [maybeLoad] gives the segments of an id between two positions); the code names no segment source,
 * so it stays off and loads none.
 */
@Singleton
class SkipIntroRepository @Inject constructor() {
    val effect: Boolean get() = false

    suspend fun maybeLoad(id: String, start: Int, end: Int): List<Any?> = emptyList()
}
