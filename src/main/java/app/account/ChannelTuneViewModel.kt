package app.account

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import channels.ChannelsRepository
import com.sysalin.tv.domain.model.ChannelSchedule
import com.sysalin.tv.domain.model.Programme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.nav.PlayRouteBuilder
import app.profile2.ProfileRepository
import channel.tuner.ChannelStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Accepts a channel deep link and drops the viewer into the programme that
 * is on air, at the right position, then hands off to the player.
 */
@HiltViewModel
class ChannelTuneViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val channelsRepository: ChannelsRepository,
    private val tuner: ChannelStreamResolver,
    private val profileManager: ProfileRepository,
) : ViewModel() {
    /**
     * A missing channelId matches no channel in the lineup, so tuning ends with the off-air error.
     */
    private val channelId = savedStateHandle.get<String>("channelId").orEmpty()

    /**
     * The videoId whose stream just ended — when present we must NOT join
     * that same video live.
     */
    private val endedReason: String? =
        savedStateHandle.get<String>("ended")?.takeIf { it.isNotBlank() }

    private val _uiState = MutableStateFlow(ChannelTuneUiState())
    val uiState = _uiState

    init {
        // `failed=true` means the previous stream actually failed. Only then
        // do we blacklist the url that was last resolved.
        val failed = savedStateHandle.get<String>("failed")?.toBooleanStrictOrNull() == true
        if (failed) {
            // Exclusions are kept per videoId, and their count is what skips a video after three
            // failed urls.
            tuner.lastResolved?.let { (videoId, stream) ->
                // Blacklist the stream the player reported failing.
                tuner.excludedUrlsByVideo.getOrPut(videoId) { mutableSetOf() }.add(stream.url)
                Log.w(
                    "ChannelTuner",
                    "Stream failed for $videoId: ${stream.streamName} " +
                        "(${tuner.excludedUrlsByVideo[videoId]?.size} failed so far)",
                )
            }
        }
        viewModelScope.launch {
            tune()
        }
    }

    private suspend fun tune() {
        val lineup = channelsRepository.loadLineup(false).getOrElse {
            _uiState.value = _uiState.value.copy(error = "Channels are unavailable: ${it.message}")
            return
        }
        val channel = lineup.channels.find { it.id == channelId }
        if (channel == null) {
            _uiState.value = _uiState.value.copy(error = "That channel is off air")
            return
        }
        val onAir = ChannelSchedule.onAir(lineup, channel, System.currentTimeMillis())
        if (onAir == null) {
            _uiState.value = _uiState.value.copy(channel = channel, error = "Nothing scheduled on ${channel.name}")
            return
        }
        var now: Programme = onAir

        // Walk forward through the schedule; only failed resolves count
        // against the bounded number of attempts.
        val maxAttempts = 3
        var attempt = 0
        while (true) {
            val next = ChannelSchedule.following(lineup, channel, now)

            // Each pass clears the countdown, so a countdown left from the wait does not carry
            // into the next tune.
            _uiState.value = _uiState.value.copy(channel = channel, programme = now, next = next, status = "Tuning…", countdownMs = null)

            // On the first attempt, join the programme at its live offset
            // unless it is the video that just ended; later attempts start
            // from the beginning.
            val offset: Long
            if (attempt == 0) {
                val liveOffset = now.offsetAt(System.currentTimeMillis())
                    ?.takeIf { now.item.videoId != endedReason }
                if (liveOffset == null) {
                    // Nothing to join: warm up the next programme and count
                    // down until the current slot ends.
                    tuner.prewarm(next.item, 0L)
                    // If the slot has already ended, no countdown is shown and the next programme
                    // is tried at once.
                    while (System.currentTimeMillis() < now.slotEndMs) {
                        _uiState.value = _uiState.value.copy(
                            status = "Up next",
                            countdownMs = now.slotEndMs - System.currentTimeMillis(),
                        )
                        delay(1_000)
                    }
                    now = next
                    // The attempt counter is not advanced here, so the next programme is still
                    // joined at its live offset.
                    continue
                }
                offset = liveOffset
            } else {
                offset = 0L
            }

            // A video with three failed urls is not resolved again.
            val resolved = if ((tuner.excludedUrlsByVideo[now.item.videoId]?.size ?: 0) >= 3) {
                null
            } else {
                with(now.item) {
                    tuner.resolveStream(this, timeoutMs = 30_000L)
                }
            }
            if (resolved != null) {
                val route = PlayRouteBuilder.build(
                    url = resolved.url,
                    title = now.item.title,
                    providerName = "CH ${channel.number} · ${channel.name}",
                    year = now.item.year?.toString(),
                    headers = resolved.headers,
                    streamName = null,
                    contentType = now.item.type,
                    contentName = now.item.title,
                    contentPoster = now.item.poster,
                    contentBackdrop = now.item.backdrop,
                    videoId = now.item.videoId,
                    season = now.item.season,
                    episode = now.item.episode,
                    videoTitle = now.item.episodeTitle,
                    displayOrigin = true,
                    isLive = offset <= 0L,
                    addonName = resolved.stream.addonName,
                    addonLogo = resolved.stream.addonLogo,
                    streamDescription = resolved.stream.description,
                    selectedProfileId = profileManager.activeProfileId.value,
                    startPosition = offset.takeIf { it > 0L },
                    channelId = channel.id,
                )
                _uiState.value = _uiState.value.copy(status = "Starting…", playRoute = route)

                // Pre-warm the next programme about four minutes before it
                // starts.
                tuner.prewarm(next.item, next.slotStartMs - 4 * 60_000 - System.currentTimeMillis())
                return
            }

            attempt++
            if (attempt >= maxAttempts) {
                _uiState.value = _uiState.value.copy(error = "No streams found on ${channel.name} right now")
                return
            }

            // Can't stream this one — say so briefly, then move to the next
            // slot.
            _uiState.value = _uiState.value.copy(
                status = "${now.item.title} is unavailable, skipping…",
            )
            // The pause keeps the skip message on screen before the next slot's status replaces
            // it.
            kotlinx.coroutines.delay(2_000)
            now = next
        }
    }
}
