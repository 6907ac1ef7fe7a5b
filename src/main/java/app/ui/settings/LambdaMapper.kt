/*
 * Gathers many unrelated one-argument lambdas into one Function1 whose kind picks the body: label
 * getters, Ktor retry and validation setup, Compose layer and haze setup, hex formatters, and
 * Trakt season filters and episode mappers.
 */
package app.ui.settings

import app.catalog.EpisodeMappingEntry
import app.catalog.LabeledText
import app.catalog.MultiLambda
import app.util.castTo
import app.privavia.FirstMatchPredicate
import app.ui.detail.SeasonEpisodeMapper
import callbacks.CallbackOwner
import com.sysalin.tv.data.remote.dto.trakt.TraktSeasonDto
import com.sysalin.tv.data.remote.dto.trakt.TraktShowSeasonProgressDto
import com.sysalin.tv.data.remote.dto.trakt.TraktWatchedShowSeasonDto
import com.sysalin.tv.domain.model.BellebexStreamLanguage
import com.sysalin.tv.domain.model.Video
import androidx.compose.ui.graphics.GraphicsLayerScope
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeStyle
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.network.sockets.c_2
import kotlinx.coroutines.debug.internal.bridge.DebugProbesImplBridge
import app.ui.theme.AppColors
import util.HashUtils

// Each kind selects one lambda body; the owner-taking constructor always uses kind 8.
class LambdaMapper(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The owner argument is neither stored nor read.
     */
    constructor(owner: CallbackOwner) : this(8)

    /**
     * Casts are unchecked, so the wrong type for a kind throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
    0 -> (value as BellebexStreamLanguage).label
    1 -> (value as BellebexStreamLanguage).label
    2 -> value as String
    3 -> (value as SectionItem).title
    4 -> (value as SectionItem).title
    5 -> Unit
    6 -> Unit
    7 -> DebugProbesImplBridge.isNotFinished(value)
    8 -> throw HashUtils.toThrowable(value)
    // Retries once, and only for 5xx responses; for retry number n the delay is (n + 1) seconds,
    // so n = 1 waits 2000 ms, and Retry-After is ignored.
    9 -> {
        (value as HttpRequestRetryConfig).retryIf(maxRetries = 1) { _, response -> response.status.value in 500..599 }
        value.delayMillis(respectRetryAfterHeader = false) { 1_000L * (it + 1) }
    }
    10 -> (value as HttpCallValidatorConfig).validateResponse(FirstMatchPredicate(2, 2, null))
    // as binds before *, so the int itself is scaled: 500 gives 30.0f, which is truncated to 30.
    11 -> (value as Int * 0.06f).toInt()
    12 -> (value as GraphicsLayerScope).run { compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen }
    13 -> (value as HazeEffectScope).run {
        backgroundColor = AppColors.Default.background
        noiseFactor = 0.04f
        style = HazeStyle(tint = null)
    }
    14 -> Unit
    15 -> Unit
    16 -> Unit
    17 -> Unit
    18 -> Unit
    19 -> "%02x".format(value as Byte)
    // Masking to 0..255 gives a negative byte two hex digits: -1 becomes 255 and is formatted
    // "ff".
    20 -> "%02x".format((value as Byte).toInt() and 255)
    21 -> (value as LabeledText).run { label + ": " + text }
    // Yields null unless season is present and positive and episode is present, so season 0 is
    // dropped; a blank id becomes null.
    22 -> (value as Video).let { video -> (video.season ?: return@let null).takeIf { season -> season > 0 }?.let { season -> (video.episode ?: return@let null).let { episode -> EpisodeMappingEntry(season = season, episode = episode, title = video.title, videoId = video.id.takeIf { id -> id.isNotBlank() }) } } }
    // The key falls back to "season:episode", so season 2 episode 5 gives "2:5".
    23 -> (value as EpisodeMappingEntry).let { mapping -> mapping.videoId ?: "${mapping.season}:${mapping.episode}" }
    // A null season number counts as 0 and is rejected.
    24 -> (value as TraktSeasonDto).let { season -> (season.number ?: 0) > 0 }
    25 -> (value as TraktSeasonDto).let { season -> (season.episodes ?: emptyList()).asSequence().mapNotNull(c_2(season, 16)) }
    26 -> (value as TraktShowSeasonProgressDto).let { season -> (season.number ?: 0) > 0 }
    // A null season number yields an empty sequence, and a null episode list is treated as empty.
    27 -> (value as TraktShowSeasonProgressDto).let { season -> season.number?.let { seasonNumber -> (season.episodes ?: emptyList()).asSequence().mapNotNull(SeasonEpisodeMapper(seasonNumber, 6)) } ?: emptySequence() }
    // Kinds outside 0 to 28 run the final branch, which also filters episodes.
    28 -> (value as TraktWatchedShowSeasonDto).let { season -> (season.number ?: 0) > 0 }
    else -> (value as TraktWatchedShowSeasonDto).let { season -> season.number?.let { seasonNumber -> (season.episodes ?: emptyList()).asSequence().filter(MultiLambda(6).castTo()).mapNotNull(SeasonEpisodeMapper(seasonNumber, 5)) } ?: emptySequence() }
}
}
