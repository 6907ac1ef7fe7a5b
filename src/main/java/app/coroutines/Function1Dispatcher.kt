/*
 * Maps a single integer selector onto many unrelated one-argument bodies, so one class can stand
 * in for each small callback. These include a bring-into-view spec chosen by device feature,
 * DataStore corruption handlers, TMDB video and release-date helpers, parsing of a stored discover
 * location, string checks, focus blocking and a JSON builder setup. Each call casts p1 to the type
 * its case expects, so a mismatched argument throws ClassCastException. The only state is the
 * immutable caseIndex, so one instance always runs the same body and calls need no order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import android.content.Context
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import com.sysalin.tv.core.torrent.recover
import com.sysalin.tv.data.local.DiscoverPreferenceKeys
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateCountry
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateItem
import com.sysalin.tv.data.remote.api.TmdbVideoResult
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.Video

/** Single-argument lambdas merged into one class; [caseIndex] selects the body. */
class Function1Dispatcher(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // Any caseIndex below 0 or above 28 reaches the last branch, which requires a JsonBuilder.
        return when (caseIndex) {
            0 -> {
                fun deviceClass(device: androidx.compose.runtime.CompositionLocalMap): Any {
                    val pm = (device[LocalContext] as Context).packageManager
                    // Devices reporting the leanback (Android TV) feature get the pivot spec, and all
                    // others get the default spec.
                    return if (pm.hasSystemFeature("android.software.leanback")) {
                        androidx.compose.foundation.gestures.PivotBringIntoViewSpec
                    } else {
                        androidx.compose.foundation.gestures.BringIntoViewSpec.DefaultBringIntoViewSpec
                    }
                }
                deviceClass(p1 as androidx.compose.runtime.CompositionLocalMap)
            }
            // The Long is only cast and then ignored; cases 10 and 11 are the same no-op.
            1 -> {
                p1 as Long
                Unit
            }
            2 -> {
                p1 as androidx.compose.ui.input.pointer.PointerType
                // Every pointer type is accepted, because the result is true whatever p1 holds.
                true
            }
            3 -> {
                p1 as androidx.datastore.core.CorruptionException
                // The exception is ignored and an empty Preferences is returned. Cases 18 to 20,
                // 27 and 28 do the same, and case 25 also logs first.
                androidx.datastore.preferences.core.emptyPreferences()
            }
            4 -> {
                p1 as ad.v_2
                ad.v_2.i(p1)
                ad.v_2.l(p1)
                Unit
            }
            5 -> {
                p1 as Context
                // The result is the constant 1.0f for any Context.
                1.0f
            }
            6 -> {
                ja.w5_2.m(p1 as Context)
            }
            7 -> {
                // For example, site "youtube" with key "abc" gives true, while a null site,
                // another site, or a null or blank key gives false.
                fun isYouTube(video: TmdbVideoResult): Boolean {
                    val site = video.site ?: return false
                    val key = video.key
                    return site.equals("YouTube", ignoreCase = true) &&
                        !key.isNullOrBlank()
                }
                isYouTube(p1 as TmdbVideoResult)
            }
            8 -> {
                p1 as TmdbMovieReleaseDateCountry
                (p1.releaseDates ?: emptyList())
                    .asSequence()
            }
            9 -> {
                p1 as TmdbMovieReleaseDateItem
                // A null certification stays null, " PG-13 " becomes "PG-13", and a blank value
                // becomes "" rather than null.
                p1.certification
                    ?.trim()
            }
            10 -> {
                p1 as Long
                Unit
            }
            11 -> {
                p1 as Long
                Unit
            }
            12 -> {
                p1 as androidx.compose.ui.focus.FocusProperties
                // Setting up to Cancel stops focus from moving upward out of this node; cases 13
                // and 14 are identical.
                p1.up = androidx.compose.ui.focus.FocusRequester.Cancel
                Unit
            }
            13 -> {
                p1 as androidx.compose.ui.focus.FocusProperties
                p1.up = androidx.compose.ui.focus.FocusRequester.Cancel
                Unit
            }
            14 -> {
                p1 as androidx.compose.ui.focus.FocusProperties
                p1.up = androidx.compose.ui.focus.FocusRequester.Cancel
                Unit
            }
            15 -> {
                p1 as Video
                p1.season
            }
            16 -> {
                p1 as Video
                p1.episode
            }
            17 -> {
                p1 as androidx.datastore.core.CorruptionException
                recover(p1)
            }
            18 -> {
                p1 as androidx.datastore.core.CorruptionException
                androidx.datastore.preferences.core.emptyPreferences()
            }
            19 -> {
                p1 as androidx.datastore.core.CorruptionException
                androidx.datastore.preferences.core.emptyPreferences()
            }
            20 -> {
                p1 as androidx.datastore.core.CorruptionException
                androidx.datastore.preferences.core.emptyPreferences()
            }
            21 -> {
                p1 as androidx.datastore.preferences.core.Preferences
                // A missing key falls back to "IN_SEARCH". A stored name that matches no enum
                // constant makes valueOf throw, which runCatching turns into IN_SEARCH.
                val raw = p1.get(
                    DiscoverPreferenceKeys.discoverLocation,
                ) as String? ?: "IN_SEARCH"
                runCatching { DiscoverLocation.valueOf(raw) }
                    .getOrDefault(DiscoverLocation.IN_SEARCH)
            }
            22 -> {
                p1 as androidx.datastore.preferences.core.Preferences
                // Both stored values drop the string "OFF" so that the fallback chain below skips
                // them.
                val lastNonOff = (p1.get(
                    DiscoverPreferenceKeys.lastNonOffDiscoverLocation,
                ) as String?)?.takeIf { it != "OFF" }
                val current = (p1.get(
                    DiscoverPreferenceKeys.discoverLocation,
                ) as String?)?.takeIf { it != "OFF" }
                // The last non-OFF value wins over the current one. For example, lastNonOff "OFF"
                // with no current value gives "IN_SEARCH", so raw is never "OFF".
                val raw = lastNonOff ?: current ?: "IN_SEARCH"
                runCatching { DiscoverLocation.valueOf(raw) }
                    .getOrDefault(DiscoverLocation.IN_SEARCH)
            }
            23 -> {
                p1 as String
                p1.trim()
            }
            24 -> {
                p1 as String
                (p1.length > 0)
            }
            25 -> {
                p1 as androidx.datastore.core.CorruptionException
                // A null exception message is printed as the text "null" in the log line.
                Log.e("ProfileDataStore", 
                    "DataStore corrupted: ${p1.message} — resetting to empty")
                androidx.datastore.preferences.core.emptyPreferences()
            }
            26 -> {
                p1 as Map.Entry<*, *>
                "${p1.key}:${p1.value}"
            }
            27 -> {
                p1 as androidx.datastore.core.CorruptionException
                androidx.datastore.preferences.core.emptyPreferences()
            }
            28 -> {
                p1 as androidx.datastore.core.CorruptionException
                androidx.datastore.preferences.core.emptyPreferences()
            }
            else -> {
                p1 as kotlinx.serialization.json.JsonBuilder
                // Unknown JSON fields are skipped instead of failing decoding.
                p1.ignoreUnknownKeys = true
                // Null properties are left out when encoding, and absent nullable fields decode as
                // null.
                p1.explicitNulls = false
                Unit
            }
        }
    }
}
