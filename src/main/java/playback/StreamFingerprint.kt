package playback

/** A stream's fingerprint (MultiStateSuspendLambda kind 13): its 16-digit hex [hash] and its [length] in bytes. */
data class StreamFingerprint(val hash: String, val length: Long)
