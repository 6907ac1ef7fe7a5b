package constraint.search

import org.intellij.markdown.IElementType
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.markerblocks.MarkerBlock.ClosingAction

/**
 * The base class that holds the state of a search.
 * The state consists of three fields:
 *
 * - [constraints] - the constraints this state works with.
 * - [marker] - the marker handed to the action in [applyAction].
 * - [stateIndex] - an index that starts at -2.
 */
abstract class SearchState(val constraints: MarkdownConstraints, val marker: ProductionHolder.Marker)  {

    /**
     * Stays null until a policy is assigned.
     */
    var currentAction: ActionPolicy? = null
    var stateIndex: Int = -2

    // DEFAULT is carried out as DONE; returns false only for NOTHING.
    fun applyAction(action: ClosingAction): Boolean {
        var act = action
        when (act) {
            ClosingAction.DEFAULT -> act = ClosingAction.DONE
            else -> {}
        }

        // The action runs even for NOTHING. getResult() is evaluated on every call.
        act.doAction(marker, getResult())
        return act != ClosingAction.NOTHING
    }

    abstract val isDone: Boolean

    abstract fun computeIndex(event: LookaheadText.Position): Int

    abstract fun accepts(event: LookaheadText.Position): Boolean

    abstract fun resolveAction(event: LookaheadText.Position, constraints: MarkdownConstraints): ActionPolicy?
    /**
     * Returns the value handed to the action in [applyAction].
     *
     * @see applyAction
     */
    abstract fun getResult(): IElementType
}
