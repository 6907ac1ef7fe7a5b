package app.ui.detail

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import com.richflix.tv.R

fun pickDefaultVideo(
    meta: Meta,
    watch: NextToWatch?,
    episodesForSeason: List<Video>,
): Video? {
    // Non-series content with no videos has nothing to pick.
    if (meta.type != ContentType.SERIES && meta.videos.isEmpty()) return null
    val byNextId = watch?.nextVideoId?.let { wanted ->
        meta.videos.firstOrNull { it.id == wanted }
    }
    val byEpisode = byNextId
        ?: if (watch?.nextSeason != null && watch.nextEpisode != null) {
            meta.videos.firstOrNull { v -> v.season == watch.nextSeason && v.episode == watch.nextEpisode }
        } else null
    // Order: nextVideoId, then next season/episode, then the hinted default, then the first
    // episode of the season. A null availability counts as available.
    val fromBehavior = byEpisode ?: meta.behaviorHints?.defaultVideoId?.let { id ->
        meta.videos.firstOrNull { it.id == id && it.available != false }
    }
    return fromBehavior ?: episodesForSeason.firstOrNull()
}

fun pickSeason(
    currentSeason: Int?,
    fallbackSeason: Int,
    nextSeason: Int?,
    availableSeasons: Collection<Int>,
    preferHigherNextSeason: Boolean,
): Int? {
    // Seasons not in availableSeasons are dropped before any comparison.
    val seasonFromNext = nextSeason?.takeIf { it in availableSeasons }
    val seasonFromCurrent = currentSeason?.takeIf { it in availableSeasons }
    val seasonFromFallback = fallbackSeason.takeIf { it in availableSeasons }

    // A higher next season wins over the current one. Example: current 2, next 3, both available,
    // gives 3.
    if (
        seasonFromNext != null &&
        seasonFromCurrent != null &&
        seasonFromNext > seasonFromCurrent
    ) {
        return seasonFromNext
    }

    // Example: current 2, next 1, fallback 4, all available, with the flag set gives 4.
    val preferredHigherSeason = if (
        preferHigherNextSeason &&
        seasonFromFallback != null &&
        seasonFromCurrent != null &&
        seasonFromFallback > seasonFromCurrent
    ) {
        seasonFromFallback
    } else {
        null
    }

    return preferredHigherSeason ?: seasonFromCurrent ?: seasonFromNext ?: seasonFromFallback
}

fun resolveSelection(
    currentSeason: Int?,
    currentEpisode: Int?,
    fallbackSeason: Int,
    nextSeason: Int?,
    availableSeasons: Collection<Int>,
    allVideos: List<Video>,
    selectedVideoId: String?,
    episodesForSeason: List<Video>,
    nextVideoId: String?,
    progressVideoId: String?,
    preferHigherNextSeason: Boolean,
): SelectionResult {
    // The selection moves on to nextVideoId only when the selected video is the one
    // directly before it in season/episode order.
    val advancedVideoId = if (
        selectedVideoId != null &&
        nextVideoId != null &&
        selectedVideoId != nextVideoId
    ) {
        // Videos without both season and episode are left out, so an unnumbered selected or next
        // video never counts as adjacent.
        val sorted = allVideos
            .filter { it.season != null && it.episode != null }
            .sortedWith(compareBy({ it.season }, { it.episode }))
        val selectedIdx = sorted.indexOfFirst { it.id == selectedVideoId }
        // Example: sorted S1E9, S1E10, S2E1 with S1E10 selected and S2E1 next moves the selection
        // to S2E1; with S1E9 selected it stays.
        val isSelectedJustBeforeNext = selectedIdx >= 0 &&
            selectedIdx + 1 < sorted.size &&
            sorted[selectedIdx + 1].id == nextVideoId
        if (isSelectedJustBeforeNext) nextVideoId else null
    } else {
        null
    }
    val effectiveVideoId = advancedVideoId ?: selectedVideoId

    val selectedVideo = effectiveVideoId?.let { id -> allVideos.firstOrNull { it.id == id } }
    val selectedSeason = selectedVideo?.season ?: currentSeason
    val selectedEpisode = selectedVideo?.episode ?: currentEpisode
    // True when the next-up season lies behind the current one, which blocks the season advance
    // below.
    val seasonBeforeCurrent = nextSeason != null && currentSeason != null && nextSeason < currentSeason
    // Advance only when the current episode ends its season, a higher season exists, and the
    // next-up season is not already ahead.
    val wouldAdvanceSeason =
        !seasonBeforeCurrent &&
            advancedVideoId == null &&
            isLastEpisodeOfSeason(allVideos, currentSeason, currentEpisode) &&
            currentSeason?.let { season -> availableSeasons.any { it > season } } == true &&
            (nextSeason == null || currentSeason == null || nextSeason <= currentSeason)
    // With preferHigherNextSeason set, the advance is left to pickSeason, which can then move to a
    // higher fallback season.
    if (wouldAdvanceSeason && !preferHigherNextSeason) {
        return PendingSeasonAdvance
    }
    val resetEpisodeSelection = isLastEpisodeOfSeason(
        allVideos,
        selectedSeason,
        selectedEpisode,
    )
    val targetSeason = when {
        advancedVideoId != null -> selectedSeason?.takeIf { it in availableSeasons }
        selectedVideoId != null && !resetEpisodeSelection -> currentSeason?.takeIf { it in availableSeasons }
            ?: pickSeason(currentSeason, fallbackSeason, nextSeason, availableSeasons, preferHigherNextSeason)
        else -> pickSeason(currentSeason, fallbackSeason, nextSeason, availableSeasons, preferHigherNextSeason)
    }

    // A video is chosen only once the target season is the fallback season or cannot be resolved;
    // otherwise the season switches first.
    if (targetSeason != null && targetSeason != fallbackSeason) {
        return SeasonSelection(targetSeason)
    }

    val targetVideoId = pickVideoId(effectiveVideoId, nextVideoId, episodesForSeason) ?: return NoSelection
    // Nothing is selected when the target is the video that already has progress.
    if (targetVideoId == progressVideoId) return NoSelection
    // preferFirstEpisode is false only when a season advance was due and the next-up season is not
    // behind.
    return VideoSelection(targetVideoId, preferFirstEpisode = !wouldAdvanceSeason || seasonBeforeCurrent)
}

fun pickVideoId(
    selectedVideoId: String?,
    nextVideoId: String?,
    episodesForSeason: List<Video>,
): String? = when {
    // The selected video is kept only if it belongs to the given season's episodes.
    selectedVideoId != null && episodesForSeason.any { it.id == selectedVideoId } -> selectedVideoId
    nextVideoId != null && episodesForSeason.any { it.id == nextVideoId } -> nextVideoId
    else -> episodesForSeason.firstOrNull()?.id
}

@Composable
fun Backdrop(
    logo: AddonLogo,
    backgroundLogo: AddonLogo?,
    title: String,
    subtitle: String,
    loading: Boolean,
    delayedContentReady: Boolean,
    hasProgress: Boolean,
    progressPercent: Int,
    progressPosition: Long,
    headerActions: @Composable RowScope.() -> Unit,
    detailActions: @Composable () -> Unit,
    onPrimaryClick: () -> Unit,
    isFocused: Boolean,
    scrim: HeroScrim,
    secondaryScrim: HeroScrim,
) {
    // The background logo is shown until the main logo has loaded.
    var showBackgroundLogo by remember(backgroundLogo, logo) { mutableStateOf(backgroundLogo != null) }

    val dimBackdrop = isFocused
    val visibleAlpha = 1f
    val dimAlpha = 0.15f
    val targetAlpha = when {
        loading -> 0f
        dimBackdrop -> dimAlpha
        else -> visibleAlpha
    }
    // Dimming on focus takes 300 ms; fading back in takes 800 ms.
    val defaultDuration = if (dimBackdrop) 300 else 800

    // The scrim gradient is hidden while loading or focused, even though the backdrop only dims to
    // 0.15.
    val targetGradientAlpha = when {
        loading -> 0f
        dimBackdrop -> 0f
        else -> 1f
    }

    val backdropAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(defaultDuration),
        label = "backdropFade",
    )
    val gradientAlpha by animateFloatAsState(
        targetValue = targetGradientAlpha,
        animationSpec = tween(defaultDuration),
        label = "gradientFade",
    )

    Box(modifier = Modifier.fillMaxSize()) {
        if (showBackgroundLogo && backgroundLogo != null) {
            AsyncImage(
                model = backgroundLogo,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.Crop,
                alpha = backdropAlpha,
            )
        }
        // Drawn over the background logo; a successful load removes the background logo.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            onSuccess = { showBackgroundLogo = false },
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.Crop,
            alpha = backdropAlpha,
        )
        DetailHeroContent(
            title = title,
            subtitle = subtitle,
            loading = loading,
            delayedContentReady = delayedContentReady,
            onPrimaryClick = onPrimaryClick,
            progressPercent = if (hasProgress) progressPercent else 0,
            progressPosition = if (hasProgress) progressPosition else 0L,
            detailActions = detailActions,
            headerActions = headerActions,
            modifier = Modifier.fillMaxSize(),
        )
        // Composed last so the scrim is drawn over the hero content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind { scrim.draw(this, gradientAlpha) },
        )
    }
}

@Composable
fun DetailListsScreen(
    title: String,
    lists: List<String>,
    listMemberships: Map<String, Boolean>,
    isLoading: Boolean,
    selectedListId: String?,
    onToggleList: (String) -> Unit,
    onCreateList: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Runs once, after the first composition has attached the requester inside the list content.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    DetailListsSheet(
        onDismiss = onDismiss,
        title = title,
        subtitle = stringResource(R.string.detail_lists_subtitle),
        width = 500,
    ) {
        DetailListsContent(
            selectedListId = selectedListId,
            lists = lists,
            listMemberships = listMemberships,
            isLoading = isLoading,
            onToggleList = onToggleList,
            focusRequester = focusRequester,
            onCreateList = onCreateList,
        )
    }
}
