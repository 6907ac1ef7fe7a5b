package app.player

import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import animation.EnterExit
import animation.TransitionScope
import animation.Transitions
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.theme.AppMotion
import motionspec.AnimationSpecs
import app.profile.ShakeOffsetFunction
import textstate.IndexedFlag
import textstate.ItemIndex
import textstate.SerializerRegistry
import textstyle.Count
import textstyle.PositionFlag
import textstyle.PositionValue

/**
 * A single [Function1] that runs one of several small lambdas, chosen by [kind].
 */
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Enter fades over 240 and slides over 320, and exit fades over 180 and slides over 240.
        // ShakeOffsetFunction gets 0 for the enter slide and 1 for the exit slide.
        0 -> {
            p1 as TransitionScope
            Transitions.combine(
                EnterExit.fadeIn(AnimationSpecs.tween(140, 6, null), 2),
                EnterExit.fadeOut(AnimationSpecs.tween(100, 6, null), 2)
            )
        }
        1 -> {
            p1 as TransitionScope
            val transition = Transitions.combine(
                EnterExit.fadeIn(AppMotion.contentFade(), 2),
                EnterExit.fadeOut(AppMotion.contentFade(), 2)
            )
            transition.sizeTransform = null
            transition
        }
        2 -> {
            (p1 as AddonSyncJob).mapToLong
        }
        3 -> {
            // Only checks that the argument is a Long and returns Unit. Any other argument throws
            // ClassCastException.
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
            val blocked = FocusRequester.Cancel
            // All four directions get the same target, so no direction is left at its default.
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
        13 -> {
            (p1 as MatchResult).groups[1]?.value
                ?: ""
        }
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
        18 -> {
            val list = p1 as List<Any>
            val flag = (list[0] as Boolean?)!!
            val stored = list[1]
            val saver = SerializerRegistry.itemIndexSaver
            val index = if (stored != false && stored != null) {
                (saver.restore as Function1<Any, Any?>).invoke(stored) as ItemIndex?
            } else {
                null
            }
            IndexedFlag(index!!.value, flag)
        }
        19 -> {
            ItemIndex(p1 as Int)
        }
        20 -> {
            Count(p1 as Int)
        }
        21 -> {
            val list = p1 as List<Any>
            val stored = list[0]
            val saver = SerializerRegistry.positionValueSaver
            val position = if (stored != false && stored != null) {
                (saver.restore as Function1<Any, Any?>).invoke(stored) as PositionValue?
            } else {
                null
            }
            val value = position!!.value
            val flag = (list[1] as Boolean?)!!
            PositionFlag(value, flag)
        }
        22 -> {
            PositionValue(p1 as Int)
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
        26 -> {
            (p1 as GraphicsLayerScope).alpha = 0f
            Unit
        }
        27 -> {
            (p1 as GraphicsLayerScope).compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
            Unit
        }
        28 -> {
            val scope = p1 as TransitionScope
            val fadeEnter = EnterExit.fadeIn(AnimationSpecs.tween(240, 6, null), 2)
            val slideInSpec = AnimationSpecs.tween(320, 2, AppMotion.easing.standard)
            val enter = fadeEnter.plus(EnterExit.slideIn(ShakeOffsetFunction(scope, 0), slideInSpec))
            val fadeExit = EnterExit.fadeOut(AnimationSpecs.tween(180, 6, null), 2)
            val slideOutSpec = AnimationSpecs.tween(240, 6, null)
            Transitions.combine(enter, fadeExit.plus(EnterExit.slideOut(ShakeOffsetFunction(scope, 1), slideOutSpec)))
        }
        else -> {
            // Every kind not matched above lands here, including negative values and values above
            // 28.
            p1 as TransitionScope
            Transitions.combine(
                EnterExit.fadeIn(AnimationSpecs.tween(320, 6, null), 2),
                EnterExit.fadeOut(AnimationSpecs.tween(240, 6, null), 2)
            )
        }
    }
}
