/*
 * Groups three policies: the closing action for children, the closing action for the block itself,
 * and how an event is handled. The companion holds three shared presets.
 */
package constraint.search

import org.intellij.markdown.parser.markerblocks.MarkerBlock.ClosingAction
import org.intellij.markdown.parser.markerblocks.MarkerBlock.EventAction

class ActionPolicy(
    val childrenAction: ClosingAction,
    val selfAction: ClosingAction,
    val eventAction: EventAction
) {
    companion object {
        val propagate = ActionPolicy(ClosingAction.NOTHING, ClosingAction.NOTHING, EventAction.PROPAGATE)
        val cancel = ActionPolicy(ClosingAction.NOTHING, ClosingAction.NOTHING, EventAction.CANCEL)
        val defaultPolicy = ActionPolicy(ClosingAction.DEFAULT, ClosingAction.DONE, EventAction.PROPAGATE)
    }
}
