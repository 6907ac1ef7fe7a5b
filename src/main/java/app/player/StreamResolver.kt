/*
 * Picks a stream for an upcoming video and, unless manual layout applies, plays it after a
 * three-second countdown shown through the view model's UI state. resolve reads the autoplay
 * settings once and decides whether manual layout is overridden. It then launches a fetch
 * coroutine that shares Ref holders and a CompletableDeferred with it, and waits on that deferred
 * under timeouts. After the wait it falls back to selectBestStream on whatever was collected. The
 * outcome is playback, a retry launched on the view model's scope, or source selection, and
 * markStreamFound is the shared way to record a chosen stream and wake the waiter.
 */
package app.player

import display.refresh.StreamMerger
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.data.local.SourceFilterMode
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.enabledAddons
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Resolves the best stream for the given video, counts down and brings up the player.
 *
 * Manages stream selection, timeout handling, and fallback logic.
 */
class StreamResolver(
    private val viewModel: PlayerViewModel,
    private val video: Video,
    private val autoPlay: Boolean,
    private val startIndex: Int,
    private val contentId: String,
    private val defaultSource: NextEpisodeInfo?,
    private val reopen: Boolean
) {
    /**
     * Suspends for the whole wait and countdown. Any exception other than cancellation ends in
     * source selection instead of propagating.
     */
    suspend fun resolve(scope: CoroutineScope) {
        try {
            viewModel.streamRepository.setActive(false)
            val autoPlaySettings = viewModel.playerSettingsDataStore.autoplaySettings.first()
            val hasRemainingStreams = SeekHelper.hasRemaining(viewModel)
            // Manual layout is overridden when remaining streams exist, filters are enabled or
            // assist is enabled. For example, MANUAL with nothing remaining, filters off and
            // assist on gives true, so autoplay proceeds with FIRST_STREAM.
            val shouldOverrideManual = autoPlaySettings.layoutMode == LayoutMode.MANUAL &&
                (hasRemainingStreams || autoPlaySettings.filtersEnabled || autoPlaySettings.assistEnabled)

            // Only a manual layout without an override stops here, clearing the countdown state
            // before handing over to source selection.
            if (autoPlaySettings.layoutMode == LayoutMode.MANUAL && !shouldOverrideManual) {
                viewModel.uiStateFlow.update { currentState ->
                    currentState.copy(nextEpisodeAutoPlayState = null, nextEpisodeAutoPlayDone = true)
                }
                StreamLauncher.openSourceSelection(viewModel, video, true)
                return
            }

            val enabledAddons = viewModel.addonRepository.installedAddons.first().enabledAddons()
            val addonOrderIndex = enabledAddons.map { it.displayName }

            // When overriding, every user filter is bypassed: the first-stream layout, all
            // sources, no enabled or excluded filters and an empty preferred query.
            val effectiveLayoutMode = if (shouldOverrideManual) LayoutMode.FIRST_STREAM else autoPlaySettings.layoutMode
            val effectiveSourceFilter = if (shouldOverrideManual) SourceFilterMode.ALL_SOURCES else autoPlaySettings.sourceFilterMode()
            val effectiveEnabledFilters = if (shouldOverrideManual) emptySet() else autoPlaySettings.enabledFilters()
            val effectiveExcludedAddons = if (shouldOverrideManual) emptySet() else autoPlaySettings.excludedAddons()
            val effectivePreferredQuery = if (shouldOverrideManual) "" else autoPlaySettings.preferredQuery()
            // True only when the override comes from assist alone: nothing remaining, and filters
            // either disabled or without active entries.
            val strictHdrDvFilter = shouldOverrideManual && !hasRemainingStreams &&
                (!autoPlaySettings.filtersEnabled || !autoPlaySettings.hasActiveFilters()) && autoPlaySettings.assistEnabled

            // Shared with the collection coroutine, which fills them in while addons respond.
            val firstStream = Ref.ObjectRef<Stream?>()
            val collectedStreams = Ref.ObjectRef<List<AddonStreams>?>()
            val done = Ref.BooleanRef()
            val timedOut = Ref.BooleanRef()
            val firstStreamCandidate = Ref.ObjectRef<Stream?>()
            // Completed through markStreamFound, and it is the only thing the waits below await,
            // so a found stream ends any wait early.
            val allStreamsFinished = CompletableDeferred<Unit>()

            val timeoutSeconds = autoPlaySettings.streamTimeoutSeconds
            // Seconds become milliseconds, for example 15 becomes 15000. Zero, negative values and
            // Int.MAX_VALUE give null and take the branches below.
            val collectionTimeoutMs = if (timeoutSeconds > 0 && timeoutSeconds != Int.MAX_VALUE) {
                timeoutSeconds * 1000L
            } else {
                null
            }

            // Runs concurrently in the caller's scope while this coroutine waits, and is cancelled
            // once a decision is made.
            val collectionJob = scope.launch {
                StreamFetchCoroutine(
                    viewModel = viewModel,
                    contentId = contentId,
                    video = video,
                    done = done,
                    collectedStreams = collectedStreams,
                    allStreamsFinished = allStreamsFinished,
                    timedOut = timedOut,
                    autoPlaySettings = autoPlaySettings,
                    firstStreamCandidate = firstStreamCandidate,
                    enabledAddons = addonOrderIndex,
                    effectiveLayoutMode = effectiveLayoutMode,
                    effectivePreferredQuery = effectivePreferredQuery,
                    effectiveSourceFilter = effectiveSourceFilter,
                    effectiveEnabledFilters = effectiveEnabledFilters,
                    effectiveExcludedAddons = effectiveExcludedAddons,
                    strictHdrDvFilter = strictHdrDvFilter,
                    selectedStream = firstStream
                ).run()
            }

            if (collectionTimeoutMs != null) {
                withTimeoutOrNull(collectionTimeoutMs) { allStreamsFinished.await() }
                // Set whether or not the first window finished, so the shared fetch coroutine can
                // see that the configured timeout has passed.
                timedOut.element = true
                // Nothing has arrived yet: give the addons one more timeout window.
                if (!done.element && collectedStreams.element == null) {
                    withTimeoutOrNull(collectionTimeoutMs) { allStreamsFinished.await() }
                }
            } else if (timeoutSeconds == 0) {
                timedOut.element = true
                withTimeoutOrNull(120_000L) { allStreamsFinished.await() }
            } else {
                withTimeoutOrNull(120_000L) { allStreamsFinished.await() }
            }

            // The fetch coroutine did not settle on a stream, so a choice is made here from the
            // partial results, using the same effective settings.
            if (!done.element) {
                val collected = collectedStreams.element
                if (collected != null) {
                    val resolvedStream = selectBestStream(
                        addonOrderIndex,
                        effectiveLayoutMode,
                        effectivePreferredQuery,
                        effectiveSourceFilter,
                        effectiveEnabledFilters,
                        effectiveExcludedAddons,
                        autoPlaySettings,
                        viewModel,
                        strictHdrDvFilter,
                        collected
                    )
                    if (resolvedStream != null) {
                        markStreamFound(done, firstStream, allStreamsFinished, resolvedStream)
                    }
                }
            }

            // Cancelled before the shared holders are read below, so no late writes from the fetch
            // can change them during the decision.
            collectionJob.cancel()

            // The run branch handles both a missing selection and a null result from
            // prepareStream. Every path in it returns, so finalStream is non-null afterwards.
            val finalStream = firstStream.element?.let { selected ->
                StreamLauncher.prepareStream(viewModel, selected, video.season, video.episode)
            } ?: run {
                val finalCollected = collectedStreams.element ?: emptyList()
                // Retries only when no addon returned any stream and the helper allows another
                // source for startIndex. The retry is launched on the view model's own scope, not
                // the caller's.
                if (finalCollected.none { it.streams.isNotEmpty() } && SeekHelper.canTryNextSource(viewModel, startIndex)) {
                    viewModel.coroutineScope.launch { StreamFetchCoroutine.retry(viewModel, autoPlay, reopen, startIndex) }
                    return
                }
                viewModel.uiStateFlow.update { currentState ->
                    currentState.copy(nextEpisodeAutoPlayState = null, nextEpisodeAutoPlayDone = true)
                }
                // The flag passed is true when any candidate or selected stream existed, and false
                // on the exception path.
                StreamLauncher.openSourceSelection(
                    viewModel,
                    video,
                    firstStreamCandidate.element != null || firstStream.element != null
                )
                return
            }

            // Uses the trimmed stream name unless it is null or blank, otherwise the trimmed addon
            // name.
            val streamLabel = finalStream.name.takeIf { !it.isNullOrBlank() }?.trim() ?: finalStream.addonName.trim()
            // Counts down 3, 2, 1, publishing each value with a one-second delay, about three
            // seconds in all. The state uses the pending next episode, falling back to
            // defaultSource.
            var retryCount = 3
            while (retryCount > 0) {
                viewModel.uiStateFlow.update { currentState ->
                    currentState.copy(
                        nextEpisodeAutoPlayState = NextEpisodeAutoPlayState(
                            currentState.nextEpisode ?: defaultSource,
                            false,
                            streamLabel,
                            retryCount
                        )
                    )
                }
                delay(1_000L)
                retryCount--
            }
            // Clears the overlay and countdown and marks autoplay done before playback starts.
            viewModel.uiStateFlow.update { currentState ->
                currentState.copy(
                    showLoadingOverlay = false,
                    nextEpisodeAutoPlayState = null,
                    nextEpisodeAutoPlayDone = true
                )
            }
            // Clearing remaining streams here means the next resolve no longer sees them at its
            // hasRemaining check and cannot override manual layout on that basis.
            if (SeekHelper.hasRemaining(viewModel)) {
                SeekHelper.clearRemaining(viewModel)
            }
            StreamLauncher.playStream(viewModel, finalStream, video, !autoPlay)
        } catch (e: CancellationException) {
            // Rethrown so cancelling the caller's scope does not turn into source selection.
            throw e
        } catch (e: Exception) {
            viewModel.uiStateFlow.update { currentState ->
                currentState.copy(nextEpisodeAutoPlayState = null, nextEpisodeAutoPlayDone = true)
            }
            StreamLauncher.openSourceSelection(viewModel, video, false)
        }
    }

    companion object {
        /**
         * Signals that a satisfactory stream was found.
         */
        fun markStreamFound(
            found: Ref.BooleanRef,
            selected: Ref.ObjectRef<Stream?>,
            signal: CompletableDeferred<Unit>,
            stream: Stream
        ) {
            // The flag and holder are set before the deferred completes, so a waiter resumed by it
            // reads both. A second call overwrites the holder, but complete has no further effect
            // once already completed.
            found.element = true
            selected.element = stream
            signal.complete(Unit)
        }

        /**
         * Orders the collected streams by addon order and picks the best match for the settings.
         */
        fun selectBestStream(
            addonNames: List<String>,
            layoutMode: LayoutMode,
            preferredQuery: String,
            sourceFilterMode: SourceFilterMode,
            enabledFilters: Set<String>,
            excludedAddons: Set<String>,
            autoPlaySettings: AutoplaySettings,
            viewModel: PlayerViewModel,
            strictHdrDvFilter: Boolean,
            streams: List<AddonStreams>
        ): Stream? {
            // Streams are flattened group by group in addon order. The stored preference is passed
            // only when assist is enabled, otherwise null.
            val rankedAddonMap = StreamMerger.sortByAddonOrder(streams, addonNames)
            val flattenedStreams = mutableListOf<Stream>()
            rankedAddonMap.forEach { group -> flattenedStreams.addAll(group.streams) }
            val assistEnabled = autoPlaySettings.assistEnabled
            return StreamMerger.pickBestStream(
                flattenedStreams,
                layoutMode,
                preferredQuery,
                sourceFilterMode,
                addonNames.toSet(),
                enabledFilters,
                excludedAddons,
                if (assistEnabled) viewModel.streamPreference else null,
                assistEnabled,
                strictHdrDvFilter
            )
        }
    }
}
