/*
 * Turns one Int, fixed at construction, into one of many small callbacks behind a single
 * Function1. The callbacks cover audio-track ranking keys, Compose effect and focus lambdas,
 * subtitle clearing, animation transitions and list keys. invoke casts its input to the type the
 * chosen branch expects and returns that branch's result. Apart from case, the only state touched
 * is the shared EffectActiveFlag.active in case 12 and the calling thread's priority in case 13.
 */
package app.player

import android.net.Uri
import androidx.compose.animation.togetherWith
import androidx.media3.datasource.DataSpec
import androidx.media3.ui.SubtitleView
import app.ui.theme.AppMotion
import com.sysalin.tv.domain.model.MetaPreview
import com.richflix.tv.R
import app.ui.ContentState
import effect.DisposeAction
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Each branch casts input first, so an input of the wrong type throws ClassCastException; a case
 * outside 0 to 28 reaches the else branch, which acts like case 26.
 */
class CaseDispatchFunction(case: Int): Function1<Any?, Any?> {
    val case = case

    /**
     * Built from the AudioTrackSelector, it always uses case 9. The selector is not kept.
     */
    constructor(sorter: AudioTrackSelector) : this(9)

    override fun invoke(input: Any?): Any? {
        return when (case) {
            0 -> {
                // Cases 0, 1 and 5 only check that the input is a Long and return a new empty
                // deque on every call; the number itself is unused.
                input as Long
                ConcurrentLinkedDeque<Any>()
            }
            1 -> {
                input as Long
                ConcurrentLinkedDeque<Any>()
            }
            2 -> {
                input as Uri
                Unit
            }
            3 -> {
                input as DataSpec
                null
            }
            4 -> {
                input as PlayerEvent
                Unit
            }
            5 -> {
                input as Long
                ConcurrentLinkedDeque<Any>()
            }
            6 -> {
                val track = input as AudioTrackInfo
                // A missing channel count becomes 0, as a missing bitrate does in case 8.
                track.channelCount ?: 0
            }
            7 -> {
                // Ranks the codec name; unknown codecs get 1, a missing codec 0
                val track = input as AudioTrackInfo
                val codec = track.codec?.lowercase() ?: return 0
                // Checks run top down, so their order matters: "dts-hd ma" matches 8 before the
                // plain "dts" test at 5, and "eac3" matches 6 before the "ac3" test at 4, even
                // though it contains "ac3".
                when {
                    codec.contains("truehd") || codec.contains("mlp") -> 9
                    codec.contains("dts-hd") || codec.contains("dtshd") || codec.contains("dts.hd") || codec.contains("dts-ma") -> 8
                    codec.contains("flac") || codec.contains("pcm") -> 7
                    codec.contains("eac3") || codec.contains("e-ac-3") || codec.contains("ec-3") || codec.contains("ec3") -> 6
                    codec.contains("dts") -> 5
                    codec.contains("ac3") || codec.contains("ac-3") -> 4
                    codec.contains("opus") -> 3
                    codec.contains("aac") || codec.contains("mp4a") -> 2
                    else -> 1
                }
            }
            8 -> {
                val track = input as AudioTrackInfo
                track.bitrate ?: 0
            }
            9 -> {
                // Wraps the track signature in braces, so a signature s comes back as "{s}".
                val track = input as AudioTrackInfo
                "{" + audioTrackSignature(track) + "}"
            }
            10 -> {
                input as Long
                Unit
            }
            11 -> {
                val text = input as String
                // Locale.US keeps the result independent of the device locale; under a Turkish
                // default, "I" would otherwise lowercase to a dotless i.
                text.lowercase(Locale.US)
            }
            12 -> {
                input as androidx.compose.runtime.DisposableEffectScope
                // Sets the shared flag as the effect starts and gives DisposeAction(0) to Compose
                // as its dispose result.
                EffectActiveFlag.active = true
                DisposeAction(0)
            }
            13 -> {
                val scope = input as androidx.compose.runtime.DisposableEffectScope
                val tid = android.os.Process.myTid()
                // The old priority is read before it is raised and is handed to
                // ThreadPriorityRestore; if the read fails, THREAD_PRIORITY_DEFAULT is passed
                // instead, and a failed raise is swallowed, so the effect is still set up.
                val oldPriority = runCatching { android.os.Process.getThreadPriority(tid) }.getOrDefault(android.os.Process.THREAD_PRIORITY_DEFAULT)
                runCatching { android.os.Process.setThreadPriority(tid, android.os.Process.THREAD_PRIORITY_DISPLAY) }
                ThreadPriorityRestore(scope, tid, oldPriority)
            }
            14 -> {
                // Cases 14 and 15 negate the value; Int.MIN_VALUE overflows and negates to itself.
                val value = input as Int
                -value
            }
            15 -> {
                val value = input as Int
                -value
            }
            16 -> {
                val scope = input as androidx.compose.ui.focus.FocusProperties
                scope.canFocus = false
                Unit
            }
            17 -> {
                val view = input as SubtitleView
                // Cases 17 and 18 drop the sidecar generation tag and set an empty cue list,
                // leaving no subtitle text on the view.
                view.setTag(R.id.player_view_sidecar_generation_tag, null)
                view.setCues(emptyList())
                Unit
            }
            18 -> {
                val view = input as SubtitleView
                view.setTag(R.id.player_view_sidecar_generation_tag, null)
                view.setCues(emptyList())
                Unit
            }
            19 -> {
                val value = input as Int
                // Cases 19 and 21 halve with truncation toward zero: 7 gives 3 and -7 gives -3.
                value.div(2)
            }
            20 -> {
                // Returns the state's runtime class, or null when there is no state, so two
                // different states of the same class give equal results.
                val state = input as ContentState?
                if (state != null) state::class else null
            }
            21 -> {
                val value = input as Int
                value.div(2)
            }
            22 -> {
                (input as ContentState?) != null
            }
            23 -> {
                input as androidx.compose.animation.AnimatedContentTransitionScope<*>
                // New content fades in over 180 ms while the old content fades out over 120 ms;
                // case 27 uses 600 and 240 ms.
                androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(180)).togetherWith(androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(120)))
            }
            24 -> {
                val preview = input as MetaPreview
                // Both fields go through normalizeId, so two previews whose type and id normalize
                // alike yield equal pairs.
                Pair(normalizeId(preview.apiType), normalizeId(preview.id))
            }
            25 -> {
                input as androidx.compose.animation.AnimatedContentTransitionScope<*>
                val transform = androidx.compose.animation.fadeIn(AppMotion.contentFade()).togetherWith(androidx.compose.animation.fadeOut(AppMotion.contentFade()))
                // Cases 25 and 28 pair the fade with a null SizeTransform, so the container's size
                // is not animated between contents.
                with(input) { transform using null }
            }
            26 -> {
                val item = input as CollectionItem
                item.id
            }
            27 -> {
                input as androidx.compose.animation.AnimatedContentTransitionScope<*>
                androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(600)).togetherWith(androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(240)))
            }
            28 -> {
                input as androidx.compose.animation.AnimatedContentTransitionScope<*>
                val transform = androidx.compose.animation.fadeIn(AppMotion.contentFade()).togetherWith(androidx.compose.animation.fadeOut(AppMotion.contentFade()))
                with(input) { transform using null }
            }
            else -> {
                val item = input as CollectionItem
                item.id
            }
        }
    }
}
