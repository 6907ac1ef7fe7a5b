package app.player

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.ForwardingAudioSink

/**
 * The audio sink of PlaybackSpeedAudioRenderer: hands everything on to [sink] and tells the renderer
 * when a format must be decoded to PCM. An encoded stream sent to the sink as it is (passthrough or
 * offload) can't change speed, so while playback runs at a speed other than 1.0 every non-PCM format
 * is decoded.
 */
class PlaybackSpeedAwareAudioSink(sink: AudioSink) : ForwardingAudioSink(sink) {
    fun shouldForceDecoding(format: Format): Boolean =
        playbackParameters.speed != 1f && format.sampleMimeType != MimeTypes.AUDIO_RAW
}
