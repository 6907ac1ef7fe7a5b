package io.sentry

import androidx.media3.exoplayer.ExoPlayer
import io.github.peerless2012.ass.media.AssHandler

/**
 * R8 name, as app.player.AssPlayerFactory gives it, of the ASS subtitle renderer library's effects setup (the library
 * is unserved, see AssMedia.kt): it holds what that file sets, whether OpenGL draws ([a]), the handler ([b]) and the
 * player ([c]); no line reads them.
 */
@Suppress("ClassName")
class i7_2(val kind: Int) {
    @JvmField var a: Boolean = false
    @JvmField var b: AssHandler? = null
    @JvmField var c: ExoPlayer? = null
}
