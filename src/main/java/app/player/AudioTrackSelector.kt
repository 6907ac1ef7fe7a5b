/*
 * Picks an audio track whose language matches the player's first preferred audio language, or an
 * English code when none is set, and whose label has none of the excluded keywords, then selects
 * it and records its id in the UI state. The guards run in a fixed order: an empty list, a stream
 * URL already handled, a manual selection, then a track id cached for this URL. On the ExoPlayer
 * engine, candidates must also be supported audio tracks in the player's current groups. Ranking
 * puts default before forced before other tracks, then more channels, then higher bitrate.
 */
package app.player

import android.util.Log
import androidx.media3.common.C

object AudioTrackSelector {
    @JvmField
    val englishLanguageCodes = setOf("en", "eng", "english")

    // Keywords to detect unwanted audio tracks (commentary, etc.)
    @JvmField
    val excludedTrackLabels = listOf(
        "commentary",
        "director",
        "descriptive",
        "audio description",
        "narrat"
    )

    /**
     * Automatically select the best English (or preferred-language) non-commentary audio track.
     * Only runs once per stream URL and respects manual track selection.
     */
    @JvmStatic
    fun selectBestAudioTrack(
        vm: PlayerViewModel,
        audioTracks: List<AudioTrackInfo>
    ) {
        if (audioTracks.isEmpty()) return

        if (vm.appliedStreamUrl == vm.resolvedStreamUrl) return
        // Stored before the later checks, so a manual pick, a cached id or finding no candidate
        // still stops further attempts for this URL.
        vm.appliedStreamUrl = vm.resolvedStreamUrl

        if (vm.manualAudioSelection?.trackId != null) return

        val cachedTrackId = vm.networkSectionRef
            ?.takeIf { it.key == vm.resolvedStreamUrl }
            ?.section
            ?.trackId
        if (cachedTrackId != null) return

        val expectedIndices = if (!PlaybackUtils.isUsingAlternateEngine(vm)) {
            vm.exoPlayer?.let { player ->
                val indices = mutableSetOf<Int>()
                // The counter runs across every audio group and also counts unsupported tracks,
                // giving a flat index; with groups of 2 and 3 tracks where only the second track
                // is unsupported, the set is {0,2,3,4}.
                var trackIndex = 0
                player.currentTracks.groups.forEach { group ->
                    if (group.type != C.TRACK_TYPE_AUDIO) return@forEach
                    for (i in 0 until group.length) {
                        val supported = group.isTrackSupported(i)
                        if (supported) {
                            indices.add(trackIndex)
                        }
                        trackIndex++
                    }
                }
                indices
            }
        } else {
            // Null means no index filter, which also happens when exoPlayer is null.
            null
        }

        // The player's preferred audio language (the playback page's pick) stands in for English when one is set.
        val languageCodes = vm.exoPlayer?.trackSelectionParameters?.preferredAudioLanguages?.firstOrNull()?.let { setOf(it) }
            ?: englishLanguageCodes
        // A null language never matches.
        val englishTracks = audioTracks.filter { track ->
            track.language?.lowercase()?.substringBefore('-') in languageCodes
        }

        val filteredTracks = englishTracks.filter { track ->
            val label = track.label.lowercase()
            // Substring matching, so "narrat" catches both narrator and narration.
            excludedTrackLabels.none { label.contains(it) }
        }

        val candidates = filteredTracks.filter { track ->
            expectedIndices == null || expectedIndices.contains(track.id)
        }

        // Keys compare in order, so a default stereo track beats a non-default 5.1 one; an empty
        // candidate list gives null and ends the call.
        val bestTrack = candidates.maxWithOrNull(
            compareBy(
                { track ->
                    when {
                        track.isDefault -> 2
                        track.isForced -> 1
                        else -> 0
                    }
                },
                { it.channelCount ?: 0 },
                { it.bitrate ?: 0 }
            )
        ) ?: return

        val bestIndex = bestTrack.id
        // Already playing, so neither the player nor the UI state is touched.
        if (bestTrack.isSelected) return

        Log.d(
            "PlayerViewModel",
            "BEST_AUDIO: selecting index=$bestIndex name=${bestTrack.label}"
        )
        AudioTrackActions.selectAudioTrack(vm, bestIndex)
        vm.uiStateFlow.value = vm.uiStateFlow.value.copy(selectedAudioTrackId = bestTrack.id)
    }
}
