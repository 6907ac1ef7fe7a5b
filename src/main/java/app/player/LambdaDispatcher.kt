/*
 * Acts as one of many small lambdas chosen by the integer kind: it builds AnimatedContent enter
 * and exit transitions, sets focus or graphics-layer properties, maps an item to an id or label,
 * forwards text saver restores, or accepts a Long and does nothing. Each branch casts its argument
 * to the type it expects, so a caller must pair a kind with the matching argument type or the cast
 * throws ClassCastException. The only state is kind, so a single instance can be reused for every
 * call of the same kind.
 */
package app.player

import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.theme.AppMotion
import app.profile.ShakeOffsetFunction
import androidx.compose.ui.text.bridge.TextSaverRestoreBridge

/**
 * A single [Function1] that runs one of several small lambdas, chosen by [kind].
 */
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 28 reaches the else branch, which builds a 320 ms fade-in against a
     * 240 ms fade-out.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as AnimatedContentTransitionScope<*>
            // The old content fades out in 100 ms, so it is gone before the new content finishes
            // its 140 ms fade-in.
            fadeIn(tween(140)) togetherWith fadeOut(tween(100))
        }
        1 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val transition = fadeIn(AppMotion.contentFade()) togetherWith fadeOut(AppMotion.contentFade())
            // Passing null to using attaches no SizeTransform, so the container's size is not
            // animated between contents.
            with(scope) { transition using null }
        }
        2 -> {
            (p1 as AddonSyncJob).mapToLong
        }
        3 -> {
            // Kinds 3 to 7, 9 to 12 and 25 only check that the argument is a Long and return Unit.
            p1 as Long
            Unit
        }
        4 -> {
            p1 as Long
            Unit
        }
        5 -> {
            p1 as Long
            Unit
        }
        6 -> {
            p1 as Long
            Unit
        }
        7 -> {
            p1 as Long
            Unit
        }
        8 -> {
            val scope = p1 as FocusProperties
            // Setting Cancel on all four directions stops directional key moves from taking focus
            // out of this node.
            val blocked = FocusRequester.Cancel
            scope.up = blocked
            scope.down = blocked
            scope.left = blocked
            scope.right = blocked
            Unit
        }
        9 -> {
            p1 as Long
            Unit
        }
        10 -> {
            p1 as Long
            Unit
        }
        11 -> {
            p1 as Long
            Unit
        }
        12 -> {
            p1 as Long
            Unit
        }
        // Returns the text of capture group 1, or an empty string when that group took no part in
        // the match.
        13 -> {
            (p1 as MatchResult).groups[1]?.value
                ?: ""
        }
        // Kinds 14 and 17 do the same thing: they make the node unfocusable.
        14 -> {
            (p1 as FocusProperties).canFocus = false
            Unit
        }
        15 -> {
            (p1 as LanguageOption).code
        }
        16 -> {
            (p1 as AddonOption).label()
        }
        17 -> {
            (p1 as FocusProperties).canFocus = false
            Unit
        }
        // Kinds 18-22 are compose ui-text's saver restore lambdas (platform paragraph style, emoji support
        // match, line break, text motion and its linearity), handed on to the library's own.
        18 -> {
            TextSaverRestoreBridge.platformParagraphStyle(p1)
        }
        19 -> {
            TextSaverRestoreBridge.emojiSupportMatch(p1)
        }
        20 -> {
            TextSaverRestoreBridge.lineBreak(p1)
        }
        21 -> {
            TextSaverRestoreBridge.textMotion(p1)
        }
        22 -> {
            TextSaverRestoreBridge.textMotionLinearity(p1)
        }
        23 -> {
            (p1 as PluginRepository).id
        }
        24 -> {
            (p1 as ScraperInfo).id
        }
        25 -> {
            p1 as Long
            Unit
        }
        // Alpha 0 draws nothing for the layer, but the node still takes its place in layout.
        26 -> {
            (p1 as GraphicsLayerScope).alpha = 0f
            Unit
        }
        // Offscreen compositing first draws the content into a separate buffer and only then onto
        // the screen.
        27 -> {
            (p1 as GraphicsLayerScope).compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
            Unit
        }
        28 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val fadeEnter = fadeIn(tween(240))
            val slideInSpec = tween<androidx.compose.ui.unit.IntOffset>(320, easing = AppMotion.easing.standard)
            // The 240 ms fade-in is combined with a 320 ms eased slide, which starts from the
            // offset ShakeOffsetFunction gives for the scope with 0.
            val enter = fadeEnter.plus(slideIn(slideInSpec, ShakeOffsetFunction(scope, 0)))
            val fadeExit = fadeOut(tween(180))
            val slideOutSpec = tween<androidx.compose.ui.unit.IntOffset>(240)
            // The exit runs a 180 ms fade with a 240 ms slide toward the offset
            // ShakeOffsetFunction gives with 1, so the entering side runs longest.
            enter togetherWith fadeExit.plus(slideOut(slideOutSpec, ShakeOffsetFunction(scope, 1)))
        }
        else -> {
            p1 as AnimatedContentTransitionScope<*>
            fadeIn(tween(320)) togetherWith fadeOut(tween(240))
        }
    }
}
