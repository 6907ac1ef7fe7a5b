package app.player

import android.content.Context
import android.view.SurfaceView
import androidx.media3.ui.CaptionStyleCompat

/**
 * The mpv engine's video view, which the player screen hands to StreamPlayerViewModel.attachPlayer
 * (the view is also watched for layout changes). The engine behind it is not part of this code, so
 * the view only names what the session asks of it.
 */
abstract class BufferInfo(context: Context) : SurfaceView(context) {
    abstract fun setOptions(options: Map<String, String>)
    abstract fun setDecoderMode(mode: String)
    abstract fun loadStream(url: String, headers: Map<String, String>)
    abstract fun setPlaybackSpeed(speed: Float)
    abstract fun setAspectMode(mode: AspectRatioMode)
    abstract fun setSubtitleStyle(style: CaptionStyleCompat)
    abstract fun selectTracks(audioTrackId: Int?, subtitleTrackId: Int?)
    abstract fun applyTrackSelection(selection: MpvTrackSelection)
    abstract fun setSubtitleDelayMs(delayMs: Int)
    abstract fun setHardwareDecoding(enabled: Boolean)
    abstract fun setAudioDelayMs(delayMs: Int)
    abstract fun setVolumeBoost(boost: Int)
    abstract fun setPaused(paused: Boolean)
    abstract fun isPlaying(): Boolean
    abstract fun positionMs(): Long
    abstract fun durationMs(): Long
    abstract fun seekTo(positionMs: Long)
    abstract fun bufferedAheadSeconds(): Double
}

/** The chosen audio and subtitle tracks as handed to mpv (null: none chosen; the track's id otherwise). */
data class MpvTrackSelection(val audioTrackId: Int?, val subtitleTrackId: Int?)

/** The decoder choice of the session: hardware decoding on or off. */
data class DecoderSettings(val hardwareDecoding: Boolean)
