/*
 * Runs one small UI or preference action chosen by kind, with inputs taken from value, flag, arg1
 * and arg2. Each branch casts those fields to the types it needs, so arguments that do not match
 * the kind throw ClassCastException. Two branches edit a MutablePreferences passed in value, and
 * the rest touch Compose state, a player view, a list callback or the home view model.
 */
package app.ui.detail

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.home.HomeViewModel
import player.DiscoverUtils
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListItemInfo
import app.ui.screens.setHovered
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.data.local.BackdropMode
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.LibrarySettings
import com.sysalin.tv.data.local.ProfileKey
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.CatalogRow

class PlayerErrorHandler(
    val kind: Int,
    var value: Any?,
    val flag: Boolean,
    val arg1: Any?,
    val arg2: Any?,
) {
    fun execute() {
        when (kind) {
            0 -> {
            val requester = arg1 as FocusRequester?
            val hasFocus = arg2 as MutableState<Boolean>
            // Focus is requested only while hasFocus holds true and flag is false, and a null
            // requester does nothing.
            if (hasFocus.value && !flag) {
                // Focus request failures are swallowed on purpose.
                requester?.let { runCatching { it.requestFocus() } }
            }
            }
            1 -> {
            val store = arg2 as LayoutPreferenceDataStore
            val it = value as androidx.datastore.preferences.core.MutablePreferences
            // The when is exhaustive over CardDepthSurface, so a new surface needs its own key
            // here before this compiles.
            val key = when (arg1 as CardDepthSurface) {
                CardDepthSurface.POSTERS -> store.posterCardDepthKey
                CardDepthSurface.CONTINUE_WATCHING -> store.continueWatchingCardDepthKey
                CardDepthSurface.EPISODE_CARDS -> store.episodeCardDepthKey
                    CardDepthSurface.CAST -> store.castCardDepthKey
                    CardDepthSurface.TRAILERS -> store.trailerCardDepthKey
                }
            it.set(key, flag)
            }
            2 -> {
            val settings = arg1 as LibrarySettings
            val profile = arg2 as ProfileKey
            val it = value as androidx.datastore.preferences.core.MutablePreferences
            // Stored values are parsed back into keys; unknown entries are dropped.
            val current = (it.get(settings.profileKeysKey) as Set<String>?)
                ?.mapNotNull { name -> ProfileKey.entries.firstOrNull { it.storageKey == name } }
                ?.toSet()
                ?: emptySet()
            // For example, stored {A} with profile B gives {A, B} when flag is true and stays {A}
            // when flag is false; adding a present key or removing an absent one changes nothing.
            val next = if (flag) {
                current + profile
            } else {
                current - profile
            }
            it.set(settings.profileKeysKey, next.map { profileKey -> profileKey.storageKey }.toSet())
            }
            3 -> {
            val currentNavDepth = arg1 as MutableIntState
            if (flag) {
                val sidebarCollapsed: androidx.compose.runtime.State<Boolean> = arg2 as MutableState<Boolean>
                // Hover is cleared and the nav depth reset to 1 only when flag is true and the
                // sidebar is expanded.
                if (!sidebarCollapsed.value) {
                    setHovered(value as MutableState<Boolean>, false)
                    currentNavDepth.intValue = 1
                }
            }
            }
            4 -> {
            DiscoverUtils.bindTrailerPlayer(
                playerView = value as PlayerView,
                exoPlayer = arg1 as ExoPlayer,
                isPlayingTrailer = flag,
                backdropMode = arg2 as BackdropMode,
            )
            }
            5 -> {
            if (flag) {
                val lastItem = (value as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()
                // With 20 items the threshold is 14, so the callback fires once the last visible
                // index reaches 14, and again on each call while that holds.
                if (lastItem != null && (lastItem as LazyListItemInfo).index >= (arg1 as List<*>).size - 6) {
                    (arg2 as () -> Unit).invoke()
                }
            }
            }
            else -> {
            // Covers kind 6 and every other unmatched kind: the pending catalog is loaded only
            // when flag is false and no row is given.
            if (!flag && (value as CatalogRow?) == null) {
                (arg1 as HomeViewModel).loadPendingCatalog(arg2 as String)
            }
            }
        }
    }
}
