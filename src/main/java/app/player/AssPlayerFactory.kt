/*
 * Builds an ExoPlayer whose extractors, subtitle parsing and renderers all go through one shared
 * AssHandler. It also keeps a weak player-to-handler registry so getAssHandler can find that
 * handler later. buildAssPlayer wraps the given factories, optionally publishes the wrapped ones
 * into cacheHolder, builds the player, and then registers and wires up the handler. For the two
 * effects modes it also attaches an effects setup to the handler.
 */
package app.player

import android.content.Context
import android.os.Handler
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.ExtractorsFactory
import com.sysalin.tv.data.local.SubtitleMode
import io.github.peerless2012.ass.media.AssHandler
import io.github.peerless2012.ass.media.AssRenderersFactory
import io.github.peerless2012.ass.media.AssSubtitleParserFactory
import io.github.peerless2012.ass.media.SubtitleExtractorsFactory
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

/**
 * Weak keys let entries disappear once a player is no longer reachable; the handler is held weakly
 * too, as the effects setup it keeps refers to the player (the player itself holds its handler).
 * The synchronized wrapper allows access from several threads.
 */
val assHandlersByPlayer: MutableMap<ExoPlayer, WeakReference<AssHandler>> =
    Collections.synchronizedMap(WeakHashMap<ExoPlayer, WeakReference<AssHandler>>())

/**
 * Calls build() on the receiver, so the builder must not have been built already; it also replaces
 * any media source or renderers factory the caller set on it.
 */
fun ExoPlayer.Builder.buildAssPlayer(
    context: Context,
    renderType: SubtitleMode,
    cacheHolder: CacheHolder?,
    dataSourceFactory: DefaultDataSource.Factory,
    extractorsFactory: ExtractorsFactory,
    renderersFactory: DefaultRenderersFactory,
): ExoPlayer {
    val assHandler = AssHandler(renderType)
    val customSubtitleParserFactory = AssSubtitleParserFactory(assHandler)
    // The same handler and parser factory go into the extractors, media source and renderers, so
    // subtitle tracks found during extraction are parsed and rendered by one AssHandler.
    val subtitleDecoderExtractorsFactory = SubtitleExtractorsFactory(
        extractorsFactory,
        customSubtitleParserFactory,
        assHandler
    )

    // When cacheHolder is null these assignments are skipped; otherwise it receives the wrapped
    // factories, not the plain ones passed in.
    cacheHolder?.extractorsFactory = subtitleDecoderExtractorsFactory
    cacheHolder?.subtitleParserFactory = customSubtitleParserFactory

    val mediaSourceFactory = DefaultMediaSourceFactory(
        dataSourceFactory,
        subtitleDecoderExtractorsFactory
    )
    // Set here too, so subtitles loaded as side-loaded media sources use the same parser as
    // embedded ones.
    mediaSourceFactory.setSubtitleParserFactory(customSubtitleParserFactory)

    val player: ExoPlayer = this
        .setMediaSourceFactory(mediaSourceFactory)
        .setRenderersFactory(
            AssRenderersFactory(assHandler, renderersFactory)
        )
        .build()

    // Registered after build() because the built player is the map key; the handler is also a
    // player listener and posts work on the player's application looper.
    assHandlersByPlayer[player] = WeakReference(assHandler)
    player.addListener(assHandler)
    assHandler.handler = Handler(player.applicationLooper)

    // Other modes leave effectsSetup unset and add no video effects.
    if (renderType == SubtitleMode.EFFECTS_CANVAS || renderType == SubtitleMode.EFFECTS_OPEN_GL) {
        val useOpenGl = renderType == SubtitleMode.EFFECTS_OPEN_GL
        val setup = io.sentry.i7_2(0)
        setup.b = assHandler
        setup.c = player
        setup.a = useOpenGl
        player.setVideoEffects(emptyList())
        assHandler.effectsSetup = setup
    }

    return player
}

/**
 * Returns null for players not built by buildAssPlayer or once the handler has been garbage
 * collected.
 */
fun ExoPlayer.getAssHandler(): AssHandler? {
    return assHandlersByPlayer[this]?.get()
}
