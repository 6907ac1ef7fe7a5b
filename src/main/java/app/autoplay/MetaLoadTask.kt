/*
 * Runs two suspend jobs behind one invokable task. The metadata path waits for the first settled
 * result from a cached catalog flow and stores the episode list on the view model. When
 * fillDetails is set, it also fills gaps in the UI state with poster, backdrop, logo, genres, year
 * and runtime. The badge path resets two animatables and, when fillDetails is set, plays a scale
 * dip and then a side-to-side shake.
 */
package app.autoplay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.catalog.CatalogError
import app.catalog.CatalogLoaded
import app.coroutines2.ComposeUtils

/**
 * Runs one of two jobs chosen by kind. Kind 0 loads metadata, with owner as the
 * StreamsViewModel and arg as the meta id. Any other kind animates the badge, with owner as
 * shake and arg as scale.
 */
class MetaLoadTask(
    private val kind: Int,
    private val owner: Any,
    private val arg: Any,
    private val fillDetails: Boolean
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 takes the badge path, so owner and arg must then be Float
        // animatables or the casts throw.
        when (kind) {
            0 -> loadMeta()
            else -> animateBadge(
                owner as Animatable<Float, AnimationVector1D>,
                arg as Animatable<Float, AnimationVector1D>
            )
        }
    }

    private suspend fun loadMeta() {
        val viewModel = owner as StreamsViewModel
        val metaId = arg as String

        val metaFlow = viewModel.metaSource.cachedFlow(viewModel.contentType, metaId)
        // first skips intermediate emissions until a loaded or error value arrives, and throws
        // NoSuchElementException if the flow ends without one.
        val loadedMetaResult = metaFlow.first {
            it is CatalogLoaded || it is CatalogError
        }

        val meta = if (loadedMetaResult is CatalogLoaded) {
            loadedMetaResult.data
        } else {
            // On error nothing on the view model changes, not even videos.
            return
        }

        // Set even when fillDetails is false; the flag only gates the detail fill below.
        viewModel.videos = meta.videos

        if (!fillDetails) {
            return
        }

        val runtime: Int?
        val episodeRuntime = viewModel.episode
        val currentSeason = viewModel.season

        // With both season and episode known, runtime comes from the matching video and is null if
        // none matches; otherwise the show-level runtime text is parsed.
        if (currentSeason != null && episodeRuntime != null) {
            val currentEpisode = meta.videos.firstOrNull { video ->
                video.season == currentSeason && video.episode == episodeRuntime
            }
            runtime = currentEpisode?.runtime
        } else {
            runtime = parseRuntimeMinutes(meta.runtime)
        }

        val rawYear = meta.releaseInfo
        // Keeps the text before the first dash: "2019-2021" gives "2019", "2020" stays whole, and
        // "-2020" gives a blank that becomes null.
        val inferredYear = rawYear?.substringBefore("-")?.takeIf { it.isNotBlank() }
        val detailStyle = meta.genres.ifEmpty { null }
            ?.joinToString(separator = " • ", transform = { ComposeUtils.localizeGenre(viewModel.context, it) })

        // Values already in the state win; blank texts are replaced by the loaded ones.
        viewModel.uiState.update { currentState ->
            currentState.copy(
                posterUrl = currentState.posterUrl ?: meta.poster,
                backdropUrl = currentState.backdropUrl ?: meta.backdropUrl,
                logoUrl = currentState.logoUrl ?: meta.logo,
                genres = currentState.genres?.takeIf { it.isNotBlank() } ?: detailStyle,
                releaseInfo = currentState.releaseInfo?.takeIf { it.isNotBlank() } ?: inferredYear,
                runtimeMinutes = currentState.runtimeMinutes ?: runtime
            )
        }
    }

    private suspend fun animateBadge(
        shake: Animatable<Float, AnimationVector1D>,
        scale: Animatable<Float, AnimationVector1D>
    ) {
        // Both values are reset even when the animation is skipped, so leftovers from a previous
        // run are cleared.
        shake.snapTo(0f)
        scale.snapTo(1f)
        if (!fillDetails) {
            return
        }

        // Each animateTo suspends until finished, so the steps run in sequence: a 280 ms dip to
        // 0.9 and back, then a 510 ms shake, about 790 ms in all.
        scale.animateTo(0.9f, tween(durationMillis = 120, easing = FastOutSlowInEasing))
        scale.animateTo(1f, tween(durationMillis = 160, easing = FastOutSlowInEasing))

        shake.animateTo(3f, tween(durationMillis = 80, easing = FastOutSlowInEasing))
        shake.animateTo(-3f, tween(durationMillis = 110, easing = FastOutSlowInEasing))
        shake.animateTo(2f, tween(durationMillis = 90, easing = FastOutSlowInEasing))
        shake.animateTo(-2f, tween(durationMillis = 90, easing = FastOutSlowInEasing))
        shake.animateTo(0f, tween(durationMillis = 140, easing = FastOutSlowInEasing))
    }
}
