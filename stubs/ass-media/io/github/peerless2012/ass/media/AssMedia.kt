package io.github.peerless2012.ass.media

import android.os.Handler
import androidx.media3.common.Player
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleParser
import com.sysalin.tv.data.local.SubtitleMode

/*
 * Stand-in for the ASS subtitle renderer library's media3 part (a native libass binding that no registry here
 * serves), as far as app.player.AssPlayerFactory calls it. Its render type is the app's SubtitleMode, which has the
 * same kinds. With no renderer to add, each factory hands on to the media3 one it wraps or to media3's default
 * subtitle parsers, so a player built through it plays and shows subtitles as media3 does.
 */

/** Listens to the player it is registered on; [handler] posts to that player's thread, [effectsSetup] is the effects render types' setup. */
class AssHandler(val renderType: SubtitleMode) : Player.Listener {
    var handler: Handler? = null
    var effectsSetup: Any? = null
}

class AssSubtitleParserFactory(val assHandler: AssHandler) : SubtitleParser.Factory by DefaultSubtitleParserFactory()

class SubtitleExtractorsFactory(
    val extractorsFactory: ExtractorsFactory,
    val subtitleParserFactory: SubtitleParser.Factory,
    val assHandler: AssHandler,
) : ExtractorsFactory by extractorsFactory

class AssRenderersFactory(val assHandler: AssHandler, val renderersFactory: RenderersFactory) : RenderersFactory by renderersFactory
