package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A node holding the style read from [StyleLocals.localStyle] and its resolved edges (DeferredTask's last kind). */
class StyledNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var style: StyleSpec? = null
    var resolvedStyle: ResolvedStyle? = null
}
