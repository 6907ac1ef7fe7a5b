package app.player

// Worked out from its name: the fields that tell one audio track from another, joined with "|".
fun audioTrackSignature(track: AudioTrackInfo): String =
    "${track.id}|${track.label}|${track.language ?: ""}|${track.codec ?: ""}|${track.channelCount ?: 0}|${track.bitrate ?: 0}"

// Worked out from its name: the id with surrounding whitespace stripped, so keys differing only in it match.
fun normalizeId(id: String): String = id.trim()
