/*
 * Packs many small one-argument callbacks into one function object. The caseIndex fixed at
 * construction picks the branch that invoke runs, and first and second hold the two values that
 * branch captured. Each branch casts first, second and the argument to the types it expects, so
 * pairing a caseIndex with the wrong values fails with a ClassCastException only when the callback
 * is called. Branches update Compose state, forward to view models or helpers, or return disposer
 * objects. Case 13 builds a case 14 instance itself, so those two branches must stay in step.
 */
package app.ui

import androidx.compose.ui.graphics.drawOutline
import android.app.Activity
import android.util.Log
import android.view.View
import app.home.CatalogPreview
import app.home.IntHolder
import app.home.StreamPlayerDisposer
import app.library.ui.FilterOption2
import app.player.AddonOption
import app.player.BufferInfo
import app.player.LanguageOption
import app.player.LayoutChangeListener
import app.player.ListStateUtils
import app.player.ListenerDisposable
import app.player.PlaybackEvent
import app.player.PlaybackIndexEvent
import app.player.PlayerViewModel
import app.player.StreamPlayerViewModel
import app.state.ScreenState
import app.ui.detail.CommentReviewItem
import app.ui.detail.DetailContentRenderer
import app.ui.detail.DetailViewModel
import app.ui.detail.ListenerDisposer
import com.dokar.quickjs.QuickJs
import com.dokar.quickjs.bridge.QuickJsBridge
import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.MovieSearchResponse
import com.lagradost.cloudstream3.TvSeriesSearchResponse
import com.lagradost.cloudstream3.metaproviders.TmdbProvider
import com.sysalin.tv.core.plugin.PluginRuntime
import com.sysalin.tv.core.plugin.cloudstream.ExternalExtensionRunner
import com.sysalin.tv.data.local.PlaybackCallbackHolder
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.catalogTypesMatch
import com.uwetrottmann.tmdb2.entities.BaseMovie
import com.uwetrottmann.tmdb2.entities.BaseTvShow
import com.uwetrottmann.tmdb2.entities.TvEpisode
import io.github.jan.supabase.auth.AuthenticatedSupabaseApi
import io.ktor.client.request.HttpRequestBuilder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.update

class SwitchLambda2(
    val first: Any?,
    val second: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Builds the case 12 resizing callback. The label position argument is not stored; the
     * transition state becomes first and the size state becomes second.
     */
    constructor(scope: androidx.compose.material3.TextFieldLabelPosition, scale: androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>, size: androidx.compose.runtime.MutableState<*>) : this(scale, size, 12)

    /**
     * Builds the callback for the final else branch (index 29). The port goes into second and the
     * request configurer into first, which is the reverse of the parameter order here.
     */
    constructor(second: Int?, first: (Any?) -> Any?) : this(first, second, 29)

    /**
     * Any index outside 0 to 28 reaches the final else branch, which index 29 relies on. Branches
     * that only have side effects return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = first as CollectionsEditorViewModel
                val folderIndex = second as Int
                val value = p1 as String
                // Replaces the chosen value of the catalog source at folderIndex in the folder
                // being edited. The state is returned unchanged when no folder is being edited,
                // when the index is out of range or is not a catalog source, or when no available
                // catalog matches the addon id, type and catalog id.
                viewModel.stateFlow.update { state ->
                    val folder = state.editingFolder ?: return@update state
                    val source = folder.sources.getOrNull(folderIndex) as? AddonCatalogCollectionSource
                        ?: return@update state
                    val catalog = state.availableCatalogs.firstOrNull {
                        it.addonId == source.addonId &&
                            catalogTypesMatch(it.type, source.type) &&
                            it.catalogId == source.catalogId
                    } ?: return@update state
                    // Turns the raw argument into the value stored on the source, using the
                    // matched catalog.
                    val selectedValue = CollectionsEditorViewModel.resolveCatalogValue(catalog, value)
                    // Copies the sources so the old state's list is not mutated before it is
                    // replaced.
                    val updatedSources = folder.sources.toMutableList()
                    updatedSources[folderIndex] =
                        source.copy(source.addonId, source.type, source.catalogId, selectedValue)
                    state.copy(editingFolder = folder.copy(sources = updatedSources))
                }
                // Runs after the update even when the update left the state unchanged.
                viewModel.onFolderEdited()
                Unit
            }
            // Returns a stable item key for a combined list of cast entries, an optional divider
            // and then crew entries. With 3 cast and 2 crew, positions 0 to 2 are cast, 3 is the
            // divider and 4 to 5 are crew 0 to 1.
            1 -> {
                val cast = first as List<MetaCastMember>
                val crew = second as List<MetaCastMember>
                val era = p1 as Int
                val castEntries = cast.size
                // A divider sits between cast and crew only when both are present.
                val includeDivider = cast.isNotEmpty() && crew.isNotEmpty()
                when {
                    era < castEntries -> cast.getOrNull(era)?.let { DetailContentRenderer.castKey(era, it) }
                    includeDivider && era == castEntries -> "role_divider"
                    else -> {
                        // For position 4 with three cast members and a divider, crewIndex is 4 - 3
                        // - 1 = 0. An index past the end of crew gives a null key.
                        val crewIndex = era - castEntries - if (includeDivider) 1 else 0
                        crew.getOrNull(crewIndex)?.let { DetailContentRenderer.crewKey(crewIndex, it) }
                    }
                }
            }
            2 -> {
                val viewModel = first as DetailViewModel
                val selectedIndexState = second as androidx.compose.runtime.MutableIntState
                p1 as TraktCommentReview
                // Resets the selected index before the review event is sent, so the view starts
                // from the first entry.
                selectedIndexState.intValue = 0
                viewModel.onEvent(CommentReviewItem(p1))
                Unit
            }
            3 -> {
                val cachedStreams = first as ScreenState
                val meta = second as Meta
                p1 as Video
                // Returns the availability result for this video, checked with the meta's api type
                // and id.
                cachedStreams.isAvailable(meta.apiType, p1.id, meta.id, p1)
            }
            4 -> {
                // Cases 4 to 9 pass both captured values and the argument straight to static
                // helpers and return whatever the helper returns.
                QuickJsBridge.j(first as QuickJs, second as Job, p1 as Throwable)
            }
            5 -> {
                TmdbProvider.a(first as TvEpisode, second as TmdbProvider, p1 as Episode)
            }
            6 -> {
                TmdbProvider.c(first as BaseTvShow, second as TmdbProvider, p1 as TvSeriesSearchResponse)
            }
            7 -> {
                TmdbProvider.b(first as BaseMovie, second as TmdbProvider, p1 as MovieSearchResponse)
            }
            8 -> {
                // Receives the job's completion cause together with the captured key and the
                // shared key set.
                PluginRuntime.onJobCompletion(first as String, second as ConcurrentHashMap.KeySetView<String, Boolean>, p1 as Throwable)
            }
            9 -> {
                ExternalExtensionRunner.handleOutputLine(first as List<*>, second as ExternalExtensionRunner, p1 as String)
            }
            10 -> {
                val holder = first as IntHolder
                val pageState = second as androidx.compose.runtime.MutableIntState
                val page = p1 as Int?
                holder.value = page
                pageState.intValue = page!!
                Unit
            }
            11 -> {
                val groups = first as CatalogPreview
                // Sets the flag to true only when the preview has a non-blank landscape or raw
                // poster URL. This branch never sets the flag back to false.
                val hasClearLogo = second as androidx.compose.runtime.MutableState<Boolean>
                val hasPoster = true
                val hasLandscapePoster = groups.preview?.landscapePoster?.isNotBlank() == true
                val hasRawPoster = groups.preview?.rawPosterUrl?.isNotBlank() == true
                if (hasLandscapePoster || hasRawPoster) {
                    hasClearLogo.value = hasPoster
                }
                Unit
            }
            12 -> {
                val poster = first as androidx.compose.runtime.State<*>
                val screen = second as androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Size>
                // The animated value from the transition scales both dimensions. For example, a
                // 200 by 100 size with a scale of 0.5 gives 100 by 50.
                val dropDownHeightScale = (poster.value as Number).toFloat()
                p1 as androidx.compose.ui.geometry.Size
                // A size packs the width (high 32 bits) and height (low 32 bits) as float bits.
                val width = Float.fromBits((p1.packedValue shr 32).toInt()) * dropDownHeightScale
                val height = Float.fromBits((p1.packedValue and 0xffffffffL).toInt()) * dropDownHeightScale
                val expectedSize = screen.value
                val currentWidth = Float.fromBits((expectedSize.packedValue shr 32).toInt())
                val currentHeight = Float.fromBits((expectedSize.packedValue and 0xffffffffL).toInt())
                // Writes the size state only when the scaled size differs, so an unchanged size
                // causes no state write.
                if (currentWidth != width || currentHeight != height) {
                    // Repacks the scaled width and height in the same bit layout before building
                    // the new Size.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    screen.value = androidx.compose.ui.geometry.Size(packed)
                }
                Unit
            }
            13 -> {
                val buttonDefaults = first as androidx.compose.ui.graphics.Shape
                val bigCardDefaults = second as androidx.compose.ui.graphics.ColorProducer
                p1 as androidx.compose.ui.draw.CacheDrawScope
                // The outline is resolved from the cache scope's size and layout direction, with
                // the scope itself serving as the density. It is rebuilt only when the draw cache
                // is invalidated.
                val colors = buttonDefaults.createOutline(p1.size, p1.layoutDirection, p1)
                // The inner callback is case 14, built with the outline resolved here.
                p1.onDrawBehind(SwitchLambda2(colors, bigCardDefaults, 14) as (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit)
            }
            14 -> {
                val colors = first as androidx.compose.ui.graphics.Outline
                val bigCardDefaults = second as androidx.compose.ui.graphics.ColorProducer
                (p1 as androidx.compose.ui.graphics.drawscope.DrawScope).drawOutline(colors, bigCardDefaults.invoke())
                Unit
            }
            15 -> {
                val suggestion = first as FilterOption2
                val playerEvents = second as androidx.compose.runtime.MutableState<String?>
                // Tracks which suggestion key currently holds focus.
                val suggestionKey = suggestion.key
                p1 as androidx.compose.ui.focus.FocusState
                val wasSuggestionFocused = p1 as androidx.compose.ui.focus.FocusState
                val isSuggestionFocused = wasSuggestionFocused.hasFocus || wasSuggestionFocused.isFocused
                // On focus, the state takes this suggestion's key. On blur, the state is cleared
                // only if it still holds this key. If suggestion B already took focus, A losing
                // focus leaves B's key in place.
                playerEvents.value = if (isSuggestionFocused) {
                    suggestionKey
                } else {
                    playerEvents.value.takeIf { it != suggestionKey }
                }
                Unit
            }
            16 -> {
                val data = first as g1.j1_2
                val player = second as SendChannel<Any?>
                // Appends an entry built from the captured channel and the argument to a list held
                // by data.
                data.l_2.add(g1.g1_2(player, p1))
                Unit
            }
            17 -> {
                val playerEvents = first as Set<Any?>
                val data = second as g1.j1_2
                // Only arguments in the captured set are looked up. An argument with no map entry
                // adds nothing.
                if (playerEvents.contains(p1)) {
                    val list = data.i
                    val listState = data.m
                    val recentBroadcasts = list[p1]
                    if (recentBroadcasts != null) {
                        // A lookup gives either a set of channels or a single channel; both are
                        // added to listState.
                        if (recentBroadcasts is androidx.collection.MutableScatterSet<*>) {
                            recentBroadcasts.forEach { listState.add(it as SendChannel<Any?>) }
                        } else {
                            listState.add(recentBroadcasts as SendChannel<Any?>)
                        }
                    }
                }
                Unit
            }
            18 -> {
                val onEvent = first as ((Any?) -> Unit)?
                val data = second as PlayerViewModel
                p1 as List<*>
                // The mapped list is delivered only when a handler was supplied. With a null
                // handler, nothing is mapped.
                onEvent?.invoke(ListStateUtils.mapCurrentList(data, p1))
                Unit
            }
            19 -> {
                val value = first as androidx.lifecycle.LifecycleOwner
                val sharedState = second as StreamPlayerViewModel
                // Registers an observer for the view model on the owner's lifecycle. The returned
                // disposer holds both the owner and that observer.
                val renderer = StreamPlayerDisposer(sharedState, 1)
                value.lifecycle.addObserver(renderer)
                ListenerDisposer(value, renderer, 7)
            }
            20 -> {
                val userPreferencesViewModel = first as Activity
                val configLegacyLayout = second as androidx.compose.runtime.MutableState<Boolean>
                // Registers nothing here; the branch only returns a disposer built from the
                // activity and the layout flag.
                ListenerDisposer(userPreferencesViewModel, configLegacyLayout, 8)
            }
            21 -> {
                val listMode = first as StreamPlayerViewModel
                val isLoading = second as BufferInfo
                // Attaches the player view before returning the disposable tied to the view model.
                listMode.attachPlayer(isLoading)
                ListenerDisposable(listMode, 0)
            }
            22 -> {
                // The view is declared as View here, so BufferInfo is a View subtype.
                val mode: View = first as BufferInfo
                val showPlayIcon = second as androidx.compose.runtime.MutableState<Boolean>
                val isAddMode = LayoutChangeListener(mode, showPlayIcon, 0)
                // The listener receives the view and the icon flag. The returned disposer holds
                // the same view and listener.
                mode.addOnLayoutChangeListener(isAddMode)
                ListenerDisposer(mode, isAddMode, 6)
            }
            23 -> {
                val isAddMode = first as androidx.compose.runtime.MutableState<Boolean>
                val userPreferencesRepository = second as androidx.compose.ui.focus.FocusRequester
                // Acts once: the flag is set before focus is requested. Any exception from
                // requestFocus is swallowed and the flag stays true, so no later call retries.
                if (!isAddMode.value) {
                    isAddMode.value = true
                    runCatching { userPreferencesRepository.requestFocus() }
                }
                Unit
            }
            24 -> {
                val option = first as LanguageOption
                val focusRequester = second as () -> Unit
                p1 as androidx.compose.ui.focus.FocusState
                // hasFocus is also true when a child of this option holds focus, so focus entering
                // a child logs and fires the callback too.
                if ((p1 as androidx.compose.ui.focus.FocusState).hasFocus) {
                    Log.d("SubtitleFocus", "language_focused key=${option.key} label=${option.label}")
                    focusRequester()
                }
                Unit
            }
            25 -> {
                val option = first as AddonOption
                val focusRequester = second as () -> Unit
                p1 as androidx.compose.ui.focus.FocusState
                // Same pattern as case 24, for addon options, and it also logs the selection
                // state.
                if ((p1 as androidx.compose.ui.focus.FocusState).hasFocus) {
                    Log.d(
                        "SubtitleFocus",
                        "option_focused id=${option.id()} title=${option.title} selected=${option.isSelected()}"
                    )
                    focusRequester()
                }
                Unit
            }
            26 -> {
                val value = first as PlaybackCallbackHolder
                val flow = second as (Any?) -> Unit
                p1 as Int
                // While the holder is not initialized, the start event is sent before the index
                // event, so a receiver sees it first.
                if (!value.initialized) {
                    flow(PlaybackEvent(true))
                }
                flow(PlaybackIndexEvent(p1))
                Unit
            }
            27 -> {
                val editorState = first as ItemContentFactory
                val properties = second as g2.b_2
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Drawing is delegated to the factory along with the captured properties.
                editorState.invoke(p1, properties)
                Unit
            }
            28 -> {
                // Only the cast is applied to first. The captured configurer is then run on the
                // request.
                first as AuthenticatedSupabaseApi
                (second as (Any?) -> Unit)(p1 as HttpRequestBuilder)
            }
            else -> {
                (p1 as HttpRequestBuilder).url.port = second as Int
                (first as (Any?) -> Unit)(p1)
            }
        }
    }
}
