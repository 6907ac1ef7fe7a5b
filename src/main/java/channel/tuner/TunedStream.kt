package channel.tuner

import com.sysalin.tv.domain.model.Stream

/**
 * A stream picked for playback.
 *
 * @property url video URL.
 * @property headers HTTP headers to send with requests for [url], if any.
 * @property streamName display name of the stream.
 * @property stream the stream it was built from.
 */
data class TunedStream(
    val url: String,
    val headers: Map<String, String>?,
    val streamName: String,
    val stream: Stream,
)
