/*
 * Implements a one-argument callback whose integer selector, fixed at construction, decides what
 * happens to the argument and the single captured MutableState. Most selectors cast the argument
 * to the type they expect (focus state, Int, String, Boolean, Float or an app item type), write it
 * or a value derived from it into the state, and return Unit. Selector 1 reads the state and
 * returns a Boolean, and selector 5 treats the argument as a draw scope and paints over it. If the
 * argument does not match the type the selector expects, the cast throws.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui2.CardItem
import app.home.ContentItem
import app.home.PlaybackSource
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Because selector is a val, an instance takes the same branch on every call. Callers choose the
 * branch once, when they create the instance.
 */
class StateSetterLambda(
    val stateHolder: MutableState<Any?>,
    val selector: Int,
) : (Any?) -> Any? {

    /**
     * Every selector returns Unit except 1, which returns whether the preview is flagged in the
     * library map.
     */
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                // The state follows focus on every change, so it becomes true when focus is gained
                // and false when it is lost.
                stateHolder.value = ((arg as androidx.compose.ui.focus.FocusState) as androidx.compose.ui.focus.FocusState).isFocused
                return Unit
            }
            1 -> {
                val preview = arg as MetaPreview
                // In this branch the state must hold an EnrichItemTask, whose inLibrary map is
                // keyed by CardItem.contentKey built from the preview's id and apiType. A missing
                // key gives false, and so does a stored false or null, because the lookup is
                // compared with true.
                val map = (stateHolder.value as EnrichItemTask).inLibrary
                return map[CardItem.contentKey(preview.id, preview.apiType)] == true
            }
            2 -> {
                val focus = arg as androidx.compose.ui.focus.FocusState
                // Only losing focus writes to the state. Gaining focus leaves it unchanged, so
                // some other path has to set it back to true.
                if (!(focus as androidx.compose.ui.focus.FocusState).isFocused) {
                    stateHolder.value = false
                }
                return Unit
            }
            3 -> {
                val value = arg as Int
                stateHolder.value = value
                return Unit
            }
            4 -> {
                // The argument is ignored and the state is latched to true. Selectors 6 and 23 do
                // the same.
                stateHolder.value = true
                return Unit
            }
            5 -> {
                val d0 = arg as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // The content is drawn first so that the gradient ends up on top of it.
                d0.drawContent()
                // Seven-stop vertical gradient over the drawn content; drawn at full opacity when the state is true.
                val shade = androidx.compose.ui.graphics.bridge.Black
                val colorStops = arrayOf(
                    0f to androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.Transparent.toULong()),
                    0.2f to androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy(shade, 0.04f).toULong()),
                    0.38f to androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy(shade, 0.26f).toULong()),
                    0.54f to androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy(shade, 0.56f).toULong()),
                    0.7f to androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy(shade, 0.76f).toULong()),
                    0.86f to androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy(shade, 0.88f).toULong()),
                    1f to androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy(shade, 0.95f).toULong()),
                )
                // The gradient spans the full draw height. On a 200 px tall area, for example, the
                // 0.54 stop falls at 108 px.
                val height = d0.size.height
                val brush = androidx.compose.ui.graphics.Brush.verticalGradient(*colorStops, startY = 0f, endY = height)
                // The state must be a Boolean here. When it is false, the same gradient is drawn
                // at 0.94 alpha, so the bottom stop of 0.95 ends up near 0.95 × 0.94 ≈ 0.89.
                val alpha = if (stateHolder.value as Boolean) 1f else 0.94f
                d0.drawRect(brush, alpha = alpha)
                return Unit
            }
            6 -> {
                stateHolder.value = true
                return Unit
            }
            7 -> {
                stateHolder.value = arg as Int
                return Unit
            }
            8 -> {
                stateHolder.value = arg as Int
                return Unit
            }
            9 -> {
                stateHolder.value = arg as Int
                return Unit
            }
            10 -> {
                stateHolder.value = arg as String
                return Unit
            }
            11 -> {
                stateHolder.value = arg as Int
                return Unit
            }
            12 -> {
                stateHolder.value = arg as Int
                return Unit
            }
            13 -> {
                stateHolder.value = arg as String
                return Unit
            }
            14 -> {
                stateHolder.value = arg as String
                return Unit
            }
            15 -> {
                stateHolder.value = arg as String
                return Unit
            }
            16 -> {
                stateHolder.value = arg as String
                return Unit
            }
            17 -> {
                // This is an exact float comparison: only exactly 1f stores true, so 0.999f stores
                // false.
                stateHolder.value = (arg as Float) == 1f
                return Unit
            }
            18 -> {
                val playStoreUrl = arg as String
                stateHolder.value = playStoreUrl
                return Unit
            }
            19 -> {
                val amazonUrl = arg as String
                stateHolder.value = amazonUrl
                return Unit
            }
            20 -> {
                stateHolder.value = arg as Int
                return Unit
            }
            21 -> {
                val focus = arg as androidx.compose.ui.focus.FocusState
                stateHolder.value = (focus as androidx.compose.ui.focus.FocusState).isFocused
                return Unit
            }
            22 -> {
                stateHolder.value = arg as Boolean
                return Unit
            }
            23 -> {
                stateHolder.value = true
                return Unit
            }
            24 -> {
                stateHolder.value = ((arg as androidx.compose.ui.focus.FocusState) as androidx.compose.ui.focus.FocusState).isFocused
                return Unit
            }
            25 -> {
                // This cast accepts null, so a null argument clears the state. In the non-null
                // branches, a null argument makes the cast throw instead.
                stateHolder.value = arg as PlaybackSource?
                return Unit
            }
            26 -> {
                stateHolder.value = arg as Boolean
                return Unit
            }
            27 -> {
                // As in selector 25, a null argument is stored, which clears the state.
                stateHolder.value = arg as String?
                return Unit
            }
            28 -> {
                val value = arg as ContentItem
                stateHolder.value = value
                return Unit
            }
        }
        // Any other selector stores the focus flag, like selectors 0, 21 and 24.
        val focus = arg as androidx.compose.ui.focus.FocusState
        stateHolder.value = (focus as androidx.compose.ui.focus.FocusState).isFocused
        return Unit
    }
}
