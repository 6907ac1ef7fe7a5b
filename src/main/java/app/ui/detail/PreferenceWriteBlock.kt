/*
 * Applies one settings change, selected by an integer branch, to a DataStore MutablePreferences
 * edit. Branch 0 instead prunes a plain mutable map, and branch 1 updates a Compose state. Each
 * branch casts the untyped editor, first and second values to the types it expects, then writes or
 * removes entries using the keys exposed by the store object it is given. Several branches keep
 * extra rules: a default stored as an absent key, trimmed text, and a derived flag written next to
 * the value it comes from.
 */
package app.ui.detail

import app.player.ColorTheme
import com.lagradost.cloudstream3.utils.StringMatchComparator
import com.sysalin.tv.data.local.AccountPrefs
import com.sysalin.tv.data.local.AudioMode
import com.sysalin.tv.data.local.AuthSessionNoticeDataStore
import com.sysalin.tv.data.local.BackdropMode
import com.sysalin.tv.data.local.CatalogStore
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.data.local.BellebexSettingsStore
import com.sysalin.tv.data.local.DeviceLocalPlayerPreferences
import com.sysalin.tv.data.local.ExperienceModeDataStore
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.LibrarySettings
import com.sysalin.tv.data.local.LibraryStore
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import com.sysalin.tv.data.local.MembershipDataStore
import com.sysalin.tv.data.local.PlaybackMode
import com.sysalin.tv.data.local.PlayerEngine
import com.sysalin.tv.data.local.PlayerType
import com.sysalin.tv.data.local.SourceOption
import com.sysalin.tv.data.local.SubtitleMode
import com.sysalin.tv.data.local.TrailerMode
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.BellebexStreamPreferences
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.LibrarySyncReducer
import com.sysalin.tv.domain.model.MemberTier
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.SavedLibraryItem
import com.sysalin.tv.domain.model.normalizeBellebexStreamMaxResults
import home.HomeScreen
import androidx.compose.runtime.MutableState

/**
 * Runs one of several small updates selected by [branch]; most of them write a single
 * setting into the preferences passed as [editor].
 */
class PreferenceWriteBlock(private val branch: Int, private val editor: Any?, private val first: Any?, private val second: Any?) {
    /**
     * The caller must pass editor, first and second in the roles that match the branch. A
     * mismatched type fails at the cast with ClassCastException, although generic element types
     * such as List<MetaCastMember> are not checked by the cast itself. Nothing is returned; every
     * effect lands on editor, except in branch 1, where it lands on second.
     */
    public suspend operator fun invoke() {
        // Any branch number not listed below, including negative ones, falls through to the final
        // else and writes the layout mode.
        when (branch) {
            0 -> {
                val leading = first as List<MetaCastMember>
                val cast = second as List<MetaCastMember>
                // Keys take the form "leading:<tmdbId or name>:<character>" or "cast:...", with a
                // null character giving an empty suffix. For example, a leading member with tmdbId
                // 42 and no character yields "leading:42:". The prefix keeps the same person in
                // both lists as two distinct keys.
                val validKeys = buildSet {
                    leading.forEach { member ->
                        add("leading:${member.tmdbId ?: member.name}:${member.character.orEmpty()}")
                    }
                    cast.forEach { member ->
                        add("cast:${member.tmdbId ?: member.name}:${member.character.orEmpty()}")
                    }
                }
                // Drop entries whose cast member is no longer listed
                (editor as MutableMap<String, *>).keys.retainAll(validKeys)
            }
            1 -> {
                // The value held in editor is copied into the nullable Int state only while the
                // Boolean state is true; otherwise second is left unchanged. A null editor is
                // allowed and clears the Int state when the flag is set.
                if ((first as MutableState<Boolean>).value) {
                    (second as MutableState<Int?>).value = editor as Int?
                }
            }
            2 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as AccountPrefs).accountTextKey, (second as String).trim().toString())
            }
            3 -> {
                val notices = second as AuthSessionNoticeDataStore
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                // Only the first two PlaybackMode ordinals are handled; each clears its own notice
                // flag by writing false. Any later ordinal throws NoWhenBranchMatchedException
                // before anything is written.
                when ((first as PlaybackMode).ordinal) {
                    0 -> prefs.set(notices.primaryNoticeKey, false)
                    1 -> prefs.set(notices.secondaryNoticeKey, false)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val store = first as CollectionStore
                // The stored collections are read, reordered with a StringMatchComparator built
                // from the second string and 1, and written back. When the parsed list is empty,
                // the key is removed rather than stored as an empty encoding.
                val collections = store.parseCollections(prefs.get(store.collectionsKey) as String?).toMutableList()
                collections.sortWith(StringMatchComparator(second as String, 1))
                if (collections.isEmpty()) {
                    prefs.remove(store.collectionsKey)
                } else {
                    prefs.set(store.collectionsKey, store.json.encode(collections.map { CollectionStore.toStoredCollection(it) }))
                }
            }
            5 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as BellebexSettingsStore).bellebexTextKey, second as String)
            }
            6 -> {
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val store = first as BellebexSettingsStore
                // The stream preferences are normalized once, and that result feeds all three
                // writes, so the stored JSON, the max-results key and the sort-criteria key come
                // from the same values.
                val preferences = BellebexSettingsStore.normalizeStreamPreferences(second as BellebexStreamPreferences)
                prefs.set(store.streamPreferencesKey, store.json.encode(preferences))
                // The max-results value is passed through normalizeBellebexStreamMaxResults again
                // before it is stored under its own key.
                prefs.set(store.maxResultsKey, normalizeBellebexStreamMaxResults(preferences.maxResults))
                prefs.set(store.sortCriteriaKey, store.resolveSortCriteria(preferences.sortCriteria).name)
            }
            7 -> {
                val tierStore = second as MembershipDataStore
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val tier = first as MemberTier?
                if (tier == null) {
                    prefs.remove(tierStore.memberTierKey)
                } else {
                    prefs.set(tierStore.memberTierKey, tier.name)
                }
            }
            8 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as DeviceLocalPlayerPreferences).colorThemeKey, (second as ColorTheme).name)
            }
            9 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as ExperienceModeDataStore).experienceModeKey, (second as ExperienceMode).name)
            }
            10 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LayoutPreferenceDataStore).continueWatchingCardStyleKey, (second as ContinueWatchingCardStyle).name)
            }
            11 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LayoutPreferenceDataStore).continueWatchingSortModeKey, (second as ContinueWatchingSortMode).name)
            }
            12 -> {
                val layout = second as LayoutPreferenceDataStore
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val screens = first as Set<HomeScreen>
                // The default selection is stored as an absent key
                if (screens == HomeScreen.defaultScreens) {
                    prefs.remove(layout.homeScreensKey)
                } else {
                    // Screens are stored by their keys, joined with commas; for example, screens
                    // keyed "a" and "b" become "a,b". The toSet step drops duplicate keys, and the
                    // order follows the set's iteration order.
                    prefs.set(layout.homeScreensKey, screens.map { it.key }.toSet().joinToString(","))
                }
            }
            13 -> {
                val key = (second as LayoutPreferenceDataStore).customTextKey
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val value = first as String
                // Blank input, including whitespace only, removes the key. Other input is stored
                // trimmed, so "  x " becomes "x".
                if (value.isBlank()) {
                    prefs.remove(key)
                } else {
                    prefs.set(key, value.trim().toString())
                }
            }
            14 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LayoutPreferenceDataStore).detailImdbRatingsVisibilityKey, (second as DetailImdbRatingsVisibility).asEpisodeVisibility().name)
            }
            15 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LayoutPreferenceDataStore).episodeOptionsOverlayStyleKey, (second as EpisodeOptionsOverlayStyle).name)
            }
            16 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LayoutPreferenceDataStore).focusedPosterTrailerPlaybackTargetKey, (second as FocusedPosterTrailerPlaybackTarget).name)
            }
            17 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LayoutPreferenceDataStore).homeImdbRatingsVisibilityKey, (second as HomeImdbRatingsVisibility).name)
            }
            18 -> {
                val layout = second as HomeLayout
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val home = first as LayoutPreferenceDataStore
                // The earlier selection flag is read before any write in this branch, and a
                // missing flag counts as false. This is what lets the check below tell a first
                // selection apart from a later one.
                val layoutSelected = (prefs.get(home.layoutSelectedKey) as Boolean?) ?: false
                prefs.set(home.homeLayoutKey, layout.name)
                // First switch to the modern layout defaults trailer playback to the hero media
                if (layout == HomeLayout.MODERN && !layoutSelected && prefs.get(home.focusedPosterTrailerPlaybackTargetKey) == null) {
                    // The default is written only if no trailer target is stored yet, so an
                    // explicit earlier choice is never overwritten.
                    prefs.set(home.focusedPosterTrailerPlaybackTargetKey, "HERO_MEDIA")
                }
                // The flag is set after the check, whatever layout was chosen. Later selections of
                // MODERN therefore never reapply the trailer default.
                prefs.set(home.layoutSelectedKey, true)
            }
            19 -> {
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val library = first as LibraryStore
                // This is a read-modify-write within the same edit. The current item list is
                // merged with the new item by LibrarySyncReducer.upsertLocal, stamped with the
                // current wall-clock milliseconds, and then written back in full.
                library.writeItems(prefs, LibrarySyncReducer.upsertLocal(library.readItems(prefs), second as SavedLibraryItem, System.currentTimeMillis()))
            }
            20 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as PrivaViaSettingsDataStore).privaViaTextKey, (second as String).trim().toString())
            }
            21 -> {
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val next = first as LibrarySettings
                // The source id is stored together with a flag marking that a source was
                // explicitly chosen. That lets a stored choice be told apart from an absent
                // setting.
                prefs.set(next.sourceChosenKey, true)
                prefs.set(next.sourceKey, (second as SourceOption).id)
            }
            22 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LibrarySettings).catalogStoreKey, (second as CatalogStore).name)
            }
            23 -> {
                val prefs = editor as androidx.datastore.preferences.core.MutablePreferences
                val next = first as LibrarySettings
                val mode = second as SubtitleMode
                prefs.set(next.subtitleModeKey, mode.name)
                // The enabled flag is derived from the mode and kept in step with it: OFF stores
                // false, and every other mode stores true.
                prefs.set(next.subtitlesEnabledKey, mode != SubtitleMode.OFF)
            }
            24 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LibrarySettings).playerEngineKey, (second as PlayerEngine).name)
            }
            25 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LibrarySettings).backdropModeKey, (second as BackdropMode).name)
            }
            26 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LibrarySettings).trailerModeKey, (second as TrailerMode).name)
            }
            27 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LibrarySettings).audioModeKey, (second as AudioMode).name)
            }
            // This case and the final else each store only the enum name under their key, with no
            // other derived values written.
            28 -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LibrarySettings).playerTypeKey, (second as PlayerType).name)
            }
            else -> {
                (editor as androidx.datastore.preferences.core.MutablePreferences).set((first as LibrarySettings).layoutModeKey, (second as LayoutMode).name)
            }
        }
    }
}
