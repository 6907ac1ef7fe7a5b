/*
 * A single function object whose behavior is fixed by caseIndex when it is built. Each call casts
 * its argument to the type that case expects, so a wrong type throws ClassCastException. Cases 0–5
 * return Triple components as Comparable values for sorting. Case 6 keeps a Trakt episode only if
 * it has a positive number and positive plays, where missing plays count as 1. The other cases
 * cover TMDB videos, zip entries, JSON setup, client plugin hooks, release parsing and regex
 * reshaping. Any index above 28 splits capture group 1 on "|".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.catalog

import app.util.castTo
import com.sysalin.tv.data.remote.dto.GitHubReleaseDto
import update.ParsedVersion
import update.PrereleaseDetector
import update.ReleaseCandidate
import update.ReleaseParser

class MultiLambda(
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // Cases 0/4, 1/5 and 2/3 return the same component.
        0 -> (value as kotlin.Triple<*, *, *>).first as Comparable<*>?
        1 -> (value as kotlin.Triple<*, *, *>).second as Comparable<*>?
        2 -> (value as kotlin.Triple<*, *, *>).third as Comparable<*>?
        3 -> (value as kotlin.Triple<*, *, *>).third as Comparable<*>?
        4 -> (value as kotlin.Triple<*, *, *>).first as Comparable<*>?
        5 -> (value as kotlin.Triple<*, *, *>).second as Comparable<*>?
        6 -> (value as com.sysalin.tv.data.remote.dto.trakt.TraktWatchedShowEpisodeDto).number?.let { it > 0 } == true &&
                (value.plays ?: 1) > 0
        7 -> (value as ChannelInfo).key
        // Returns 100L for a null holder, otherwise 0L.
        8 -> if ((value as app.ui.settings.SettingsHolder?) == null) 100L else 0L
        // Keeps the plain-text PROCESS_TEXT activities that belong to this app's package, or that
        // are exported and either need no permission or have their permission granted to this
        // context.
        9 -> (value as android.content.Context).packageManager.queryIntentActivities(
            android.content.Intent()
                .setAction("android.intent.action.PROCESS_TEXT")
                .setType("text/plain"),
            0,
        ).filter {
            it.activityInfo.packageName == (value as android.content.Context).packageName ||
                it.activityInfo.exported && (
                    it.activityInfo.permission == null ||
                        (value as android.content.Context).checkSelfPermission(it.activityInfo.permission!!) ==
                        android.content.pm.PackageManager.PERMISSION_GRANTED
                    )
        }
        10 -> run {
            (value as kotlinx.serialization.json.JsonBuilder).encodeDefaults = false
            (value as kotlinx.serialization.json.JsonBuilder).explicitNulls = false
        }
        11 -> run { (value as kotlinx.serialization.json.JsonBuilder).ignoreUnknownKeys = true }
        12 -> (value as actions.LibraryEntry2).type.ordinal
        // Locale.ROOT keeps the lowercasing independent of the device locale, and a missing title
        // becomes "".
        13 -> ((value as actions.LibraryEntry2).details()?.title ?: "")
            .lowercase(java.util.Locale.ROOT)
        14 -> (value as actions.LibraryEntry2).sortKey() ?: ""
        // Groups "4" and "1" yield "4.1". The pattern needs at least two groups.
        15 -> (value as kotlin.text.MatchResult).groupValues[1] + "." +
                (value as kotlin.text.MatchResult).groupValues[2]
        16 -> value as String
        17 -> (value as String).isNotBlank()
        // A null site counts as not YouTube.
        18 -> (value as com.sysalin.tv.data.remote.api.TmdbVideoResult)
            .site.orEmpty()
            .equals("YouTube", ignoreCase = true)
        19 -> !(value as com.sysalin.tv.data.remote.api.TmdbVideoResult)
            .key
            .isNullOrBlank()
        // " Trailer " matches after trimming, and a null type gives false.
        20 -> (value as com.sysalin.tv.data.remote.api.TmdbVideoResult)
            .type
            ?.trim()
            ?.lowercase(java.util.Locale.ROOT)
            .let { it == "trailer" || it == "teaser" }
        21 -> (value as com.sysalin.tv.data.remote.api.TmdbVideoResult).key
        22 -> {
            value as Boolean
            Unit
        }
        23 -> !(value as okio.internal.ZipEntry).canonicalPath.name.endsWith(".class", ignoreCase = true)
        24 -> { value as okio.internal.ZipEntry; true }
        25 -> {
            // The request and response hooks share the one coordinator taken from the plugin
            // config.
            val coordinator = (value as io.ktor.client.plugins.api.ClientPluginBuilder<plugin.PluginConfig>)
                .pluginConfig
                .coordinator
            value.onRequest(plugin.RequestInterceptor(coordinator))
            value.onResponse(app.home.StateCombineLambda(5, coordinator).castTo())
        }
        26 -> {
            val dto = value as GitHubReleaseDto
            // The release name is parsed only when the tag does not parse. If neither parses, the
            // result is null.
            val tag = ReleaseParser.parse(dto.tagName)
            val parsed: ParsedVersion? = tag ?: ReleaseParser.parse(dto.name)
            // The release counts as prerelease if any one of three signals holds.
            parsed?.let { ver ->
                val prerelease = dto.prerelease ||
                    ver.preRelease.isNotEmpty() ||
                    PrereleaseDetector.pattern.containsMatchIn(dto.name.orEmpty())
                ReleaseCandidate(dto, ver, prerelease)
            }
        }
        27 -> (value as kotlin.text.MatchResult).groupValues[1] + ".08."
        // Ignores the match and returns a constant.
        28 -> (value as kotlin.text.MatchResult).let { "hvc1.2.4.L153.B0" }
        else -> (value as kotlin.text.MatchResult).groupValues[1]
            .split("|")
    }
}
