/*
 * Packs ten UI callbacks into one no-argument function. The mode number picks a branch, and that
 * branch casts first, second and third to the types it needs. Callers must pass values that match
 * the chosen mode. Most branches return Unit. Mode 3 returns a decoded value or null, and mode 4
 * returns the result of CertificatePinnerBridge. Any unlisted mode, including negative ones, falls
 * to the final back-handling branch.
 */
package app.ui.settings

import com.sysalin.tv.domain.model.HomeLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.autoplay.StreamsViewModel
import app.autoplay.NavigationTarget
import okhttp3.CertificatePinner
import app.ui.detail.Gate
import app.ui2.SeenItems
import app.nav.ChannelTune
import app.nav.NavArgumentLambda
import app.nav.PlaybackRouteArgs
import app.ui.person.SourceLoaded
import app.ui.person.SourceState
import app.coroutines2.ComposeUtils.navigateToStreamRoute
import okhttp3.bridge.CertificatePinnerBridge

/**
 * Runs one of several captured actions, selected by [mode], on the three
 * captured values [first], [second] and [third].
 */
class ActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val onSelect = first as (List<Any?>) -> Unit
                val items = second as ArrayList<ItemWrapper>
                val ids = third as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                // The result follows the order of items, not of ids. For example, items [a, b, c]
                // with ids [c, a] gives [a, c], and empty ids gives an empty list.
                val computed = items.map { it.item }.filter { ids.contains(it) }
                onSelect(computed)
                Unit
            }
            1 -> {
                val onSelect = first as (DialogInfo) -> Unit
                val info = second as DialogInfo
                val showMenu = third as MutableState<Boolean>
                // The menu is hidden before onSelect runs, so the callback already sees it closed.
                showMenu.value = false
                onSelect(info)
                Unit
            }
            2 -> {
                val viewModel = first as StreamsViewModel
                val showMenu = second as MutableState<Boolean>
                val showInWebPlayer = third as MutableState<Any?>
                // Both states are cleared before Dismiss is dispatched, so the view model receives
                // it with the menu and web player already reset.
                showMenu.value = false
                showInWebPlayer.value = null
                viewModel.dispatch(NavigationTarget.Dismiss)
                Unit
            }
            3 -> {
                val decoder = first as kotlinx.serialization.encoding.Decoder
                val deserializer = second as kotlinx.serialization.DeserializationStrategy<Any?>
                // A nullable descriptor always decodes. A non-nullable one yields null without
                // decoding whenever decodeNotNullMark returns false.
                if (!deserializer.descriptor.isNullable && !decoder.decodeNotNullMark()) {
                    null
                } else {
                    decoder.decodeSerializableValue(deserializer)
                }
            }
            // Returns the bridge's value directly, not Unit.
            4 -> CertificatePinnerBridge.cleanedPeerCertificates(first as CertificatePinner, second as List<java.security.cert.Certificate>, third as String)
            5 -> {
                val gate = first as Gate
                val onPending = second as () -> Unit
                val onEmpty = third as () -> Unit
                // A disposed gate runs neither callback.
                if (!gate.isDisposed) {
                    // On a live gate exactly one callback runs: onPending when pending is
                    // non-null, onEmpty otherwise.
                    if (gate.pending != null) {
                        onPending()
                    } else {
                        onEmpty()
                    }
                }
                Unit
            }
            6 -> {
                val id = first as String?
                val previousId = second as String?
                val flag = third as MutableState<Boolean>
                // Once flag is true, later calls record nothing. With previousId "a" and id "b", b
                // is added and flag becomes true. With previousId null, b is added but flag stays
                // false.
                if (!flag.value && id != null) {
                    SeenItems.keys.add(id)
                    if (previousId != null && previousId != id) {
                        flag.value = true
                    }
                }
                Unit
            }
            7 -> {
                val query = first as String
                val navController = second as androidx.navigation.NavHostController
                val entry = third as androidx.navigation.NavBackStackEntry
                // A non-blank query always takes the channel route and skips the playback path, in place of this
                // player, so BACK from the tune page leaves the channel (the failed player would retune again).
                if (!query.isBlank()) {
                    navController.navigate(ChannelTune.buildChannelTuneUrl(query, showFeedbackIfFailed = true),
                        androidx.navigation.NavOptions.Builder().setPopUpTo(entry.destination.id, true).build())
                    Unit
                } else {
                    // Only when navigateToStreamRoute returns false is playback rebuilt from the
                    // entry's saved arguments.
                    if (!navigateToStreamRoute(entry, navController)) {
                        val bundle = entry.arguments
                        // A null bundle or a missing key gives an empty string, which fails the
                        // blank check below and leads to popBackStack().
                        val videoId = bundle?.getString("videoId") ?: ""
                        val contentType = bundle?.getString("contentType") ?: ""
                        val title = bundle?.getString("title") ?: ""
                        // All three values must be non-blank. A single blank one pops the screen
                        // instead.
                        if (!videoId.isBlank() && !contentType.isBlank() && !title.isBlank()) {
                            val poster = bundle?.getString("poster")
                            val backdrop = bundle?.getString("backdrop")
                            val logo = bundle?.getString("logo")
                            // Non-numeric season or episode strings become null instead of
                            // throwing.
                            val season = bundle?.getString("season")?.toIntOrNull()
                            val episode = bundle?.getString("episode")?.toIntOrNull()
                            val episodeTitle = bundle?.getString("episodeTitle")
                            val year = bundle?.getString("year")
                            val contentId = bundle?.getString("contentId")
                            val contentName = bundle?.getString("contentName")
                            // toBooleanStrictOrNull is case-sensitive, so only "true" enables
                            // this. "TRUE" or a missing key gives false.
                            val returnToDetailOnBack =
                                bundle?.getString("returnToDetailOnBack")?.toBooleanStrictOrNull() == true
                            val returnToHomeOnBack =
                                bundle?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
                            val profileId = bundle?.getString("profileId")?.toIntOrNull()
                            navController.navigate(
                                PlaybackRouteArgs.create(
                                    videoId, contentType, title, poster, backdrop, logo, season, episode,
                                    episodeTitle, null, year, contentId, contentName, null, true,
                                    returnToDetailOnBack, returnToHomeOnBack, false, null, profileId,
                                ),
                                NavArgumentLambda(18),
                            )
                        } else {
                            navController.popBackStack()
                        }
                    }
                    Unit
                }
            }
            8 -> {
                val viewModel = first as HomeLayoutViewModel
                val onDone = second as () -> Unit
                val layoutState = third as MutableState<HomeLayout>
                // Sends the layout held at click time, then calls onDone after the event is
                // queued.
                viewModel.onEvent(SelectHomeLayout(layoutState.value))
                onDone()
                Unit
            }
            else -> {
                val onBack = first as () -> Unit
                val expanded = second as MutableState<Boolean>
                val sourceState = third as State<SourceState>
                // BACK collapses the panel only when it is expanded and the source is loaded. In
                // every other case onBack runs.
                if (expanded.value && sourceState.value is SourceLoaded) {
                    expanded.value = false
                } else {
                    onBack()
                }
                Unit
            }
        }
    }
}
