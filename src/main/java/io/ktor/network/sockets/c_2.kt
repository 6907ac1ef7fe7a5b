@file:Suppress("ClassName")

package io.ktor.network.sockets

/**
 * A merged lambda class of the project under the minified name its callers give (its kinds capture the project's
 * types, not ktor's), written from its calls: each [kind] is one of them.
 */
class c_2(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // The torrent settings group's hide-stats switch: its new value goes to the settings handler.
        11 -> (captured as app.ui.settings.ActionHandler).setHideTorrentStats(p as Boolean)
        // An episode of a Trakt season as its (season, episode) pair; null without a positive number.
        16 -> (captured as com.sysalin.tv.data.remote.dto.trakt.TraktSeasonDto).number?.let { season ->
            (p as com.sysalin.tv.data.remote.dto.trakt.TraktEpisodeDto).number?.takeIf { it > 0 }?.let { season to it }
        }
        else -> throw IllegalArgumentException("c_2 kind $kind")
    }
}
