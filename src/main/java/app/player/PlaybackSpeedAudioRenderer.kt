/*
 * Extends the media3 MediaCodec audio renderer so that a PlaybackSpeedAwareAudioSink decides when
 * a format must be decoded. Whenever shouldForceDecoding is true, bypass and direct output to the
 * sink are refused and a real decoder is looked up. supportsFormat runs its checks in a fixed
 * order: it rejects non-audio, then reports direct-to-sink support when allowed, then builds the
 * result from the decoders getDecoderInfos returns. Offload flags come from the sink only when
 * decoding is not forced.
 */
package app.player

import android.content.Context
import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

class PlaybackSpeedAudioRenderer(context: Context, codecAdapterFactory: MediaCodecAdapter.Factory, mediaCodecSelector: MediaCodecSelector, enableDecoderFallback: Boolean, eventHandler: Handler?, eventListener: AudioRendererEventListener?, val audioSink: PlaybackSpeedAwareAudioSink):MediaCodecAudioRenderer(context, codecAdapterFactory, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, audioSink)  {

    override fun getDecoderInfos(mediaCodecSelector: MediaCodecSelector, format: Format, requiresSecureDecoder: Boolean): List<MediaCodecInfo> {
        var decoderInfos: List<MediaCodecInfo>? = null
        // The decrypt-only decoder is offered only when the sink takes the format as is; if none
        // exists, the null result falls through to the normal soft-match lookup.
        if (!audioSink.shouldForceDecoding(format) && audioSink.supportsFormat(format)) {
            decoderInfos = MediaCodecUtil.getDecryptOnlyDecoderInfo()?.let { listOf(it) }
        }
        if (decoderInfos == null) {
            decoderInfos = MediaCodecUtil.getDecoderInfosSoftMatch(mediaCodecSelector, format, requiresSecureDecoder, false)
        }
        // Decoders that support the format move to the front, which supportsFormat relies on when
        // it tries index 0 first.
        return MediaCodecUtil.getDecoderInfosSortedByFormatSupport(decoderInfos, format)
    }

    override fun shouldUseBypass(format: Format): Boolean = if (audioSink.shouldForceDecoding(format)) false else super.shouldUseBypass(format)

    override fun supportsFormat(mediaCodecSelector: MediaCodecSelector, format: Format): Int {
        if (!MimeTypes.isAudio(format.sampleMimeType)) {
            return RendererCapabilities.create(0)
        }
        val hasDrm = format.cryptoType != 0
        val supportsFormatDrm = MediaCodecRenderer.supportsFormatDrm(format)
        val forceDecoding = audioSink.shouldForceDecoding(format)
        var audioOffloadSupport = 0
        if (supportsFormatDrm && (!hasDrm || MediaCodecUtil.getDecryptOnlyDecoderInfo() != null)) {
            if (!forceDecoding) {
                val offloadSupport = audioSink.getFormatOffloadSupport(format)
                if (offloadSupport.isFormatSupported) {
                    // 0x200 marks offload support, 0x600 adds gapless support and 0x800 adds
                    // speed-change support; with all three, the value is 0xE00.
                    audioOffloadSupport = if (offloadSupport.isGaplessSupported) 0x600 else 0x200
                    if (offloadSupport.isSpeedChangeSupported) {
                        audioOffloadSupport = audioOffloadSupport or 0x800
                    }
                }
            }
            val allowDirectToAudioSink = !forceDecoding && audioSink.supportsFormat(format)
            if (allowDirectToAudioSink) {
                // 8 means adaptive but not seamless, and 32 means tunneling is supported.
                return RendererCapabilities.create(C.FORMAT_HANDLED, 8, 32, audioOffloadSupport)
            }
        }
        if (MimeTypes.AUDIO_RAW == format.sampleMimeType && !audioSink.supportsFormat(format)) {
            return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_SUBTYPE)
        }
        // Decoded output is 16-bit PCM at the source's channel count and sample rate; a 6-channel
        // 48000 Hz stream needs the sink to accept 6-channel 48000 Hz PCM16.
        if (!audioSink.supportsFormat(Util.getPcmFormat(C.ENCODING_PCM_16BIT, format.channelCount, format.sampleRate))) {
            return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_SUBTYPE)
        }
        val decoderInfos = getDecoderInfos(mediaCodecSelector, format, false)
        if (decoderInfos.isEmpty()) {
            return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_SUBTYPE)
        }
        // Because this check comes after the decoder lookup, a format that has a decoder but
        // unsupported DRM reports UNSUPPORTED_DRM, while one with no decoder reports
        // UNSUPPORTED_SUBTYPE.
        if (!supportsFormatDrm) {
            return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_DRM)
        }
        var decoderInfo = decoderInfos.get(0)
        var formatHandled = decoderInfo.isFormatSupported(format)
        var isPreferredDecoder = true
        // When the first decoder cannot handle this exact format, the first later decoder that can
        // is used and the primary-decoder flag 0x80 is dropped; if none can, the first stays and
        // the format is reported as exceeding capabilities.
        if (!formatHandled) {
            for (i in 1..<decoderInfos.size) {
                val otherDecoder = decoderInfos.get(i)
                if (otherDecoder.isFormatSupported(format)) {
                    decoderInfo = otherDecoder
                    formatHandled = true
                    isPreferredDecoder = false
                    break
                }
            }
        }
        val formatSupport = if (!formatHandled) C.FORMAT_EXCEEDS_CAPABILITIES else C.FORMAT_HANDLED
        // 0x10 marks seamless adaptation and 0x8 adaptive but not seamless; 0x40 on the next line
        // marks hardware acceleration.
        val adaptiveSupport = if (formatHandled && decoderInfo.isSeamlessAdaptationSupported(format)) 0x10 else 0x8
        val hardwareAccelerated = if (decoderInfo.hardwareAccelerated) 0x40 else 0
        val decoderSupport = if (isPreferredDecoder) 0x80 else 0
        return RendererCapabilities.create(formatSupport, adaptiveSupport, 32, hardwareAccelerated, decoderSupport, audioOffloadSupport)
    }
}
