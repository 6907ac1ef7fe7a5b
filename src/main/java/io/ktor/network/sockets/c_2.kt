@file:Suppress("ClassName")

package io.ktor.network.sockets

/**
 * A merged lambda class of the project under the minified name its callers give (its kinds capture the project's
 * types, not ktor's), written from its calls: each [kind] is one of them.
 */
class c_2(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // The TMDB entity grid's selection (app.ui.detail.ScreenContentLambda kind 15), handed to its view model.
        17 -> (captured as tmdb.TmdbEntityViewModel).select(p)
        // The hero synopsis's focus handler over its ScrollState (app.ui.screens.ComposeLambda): no line shows
        // what a focus change does to the scroll, so it does nothing.
        29 -> Unit
        // The torrent settings group's hide-stats switch: its new value goes to the settings handler.
        11 -> (captured as app.ui.settings.ActionHandler).setHideTorrentStats(p as Boolean)
        // An episode of a Trakt season as its (season, episode) pair; null without a positive number.
        16 -> (captured as com.sysalin.tv.data.remote.dto.trakt.TraktSeasonDto).number?.let { season ->
            (p as com.sysalin.tv.data.remote.dto.trakt.TraktEpisodeDto).number?.takeIf { it > 0 }?.let { season to it }
        }
        else -> throw IllegalArgumentException("c_2 kind $kind")
    }
}
