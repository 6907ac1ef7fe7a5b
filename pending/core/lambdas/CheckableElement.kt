@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.ToggleableNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.Role

internal class CheckableElement(
    private val checked: Boolean,
    private val textColor: MutableInteractionSource?,
    private val maxLines: Boolean,
    private val style: Role,
    private val onClick: (Boolean) -> Unit
): androidx.compose.ui.node.ModifierNodeElement<ToggleableNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never compare equal. onClick is compared by identity,
        // so a new lambda counts as a change.
        if (other == null || CheckableElement::class.java != other.javaClass) return false
        other as CheckableElement
        return checked == other.checked && textColor == other.textColor && maxLines == other.maxLines &&
            style == other.style && onClick === other.onClick
    }

    override fun create(): ToggleableNode {
        return ToggleableNode(checked, textColor, null, false, maxLines, style, onClick)
    }

    override fun update(node: ToggleableNode) {
        // invalidateSemantics is called only when checked actually changes. The other fields are reassigned on
        // every update.
        if(node.value != checked) {
            node.value = checked
            node.invalidateSemantics()
        }
        node.onValueChange = onClick
        // node._onClick is passed back unchanged, so this update never alters it.
        node.updateCommon(textColor, null, false, maxLines, null, style, node._onClick)
    }

    override fun hashCode(): Int {
        var result = checked.hashCode() * 31
        // the extra factor and the constant false cover the slots that are always null and false
        result = (result + (textColor?.hashCode() ?: 0)) * 961
        result = (result + false.hashCode()) * 31
        result = (result + maxLines.hashCode()) * 31
        result = (result + style.value.hashCode()) * 31
        return onClick.hashCode() + result
    }
}
