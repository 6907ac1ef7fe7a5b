package core.lambdas

import core.lambdas.g_2

internal class CheckableElement(
    private val checked: Boolean,
    private val textColor: c0.k_2?,
    private val maxLines: Boolean,
    private val style: e3.i_2,
    private val onClick: (Boolean) -> Unit
): androidx.compose.ui.node.ModifierNodeElement<g_2>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never compare equal. onClick is compared by identity,
        // so a new lambda counts as a change.
        if (other == null || CheckableElement::class.java != other.javaClass) return false
        other as CheckableElement
        return checked == other.checked && textColor == other.textColor && maxLines == other.maxLines &&
            style == other.style && onClick === other.onClick
    }

    override fun create(): g_2 {
        return g_2(checked, textColor, maxLines, style, onClick)
    }

    override fun update(node: g_2) {
        // w2.q_2.k is called only when checked actually changes. The other fields are reassigned on
        // every update.
        if(node.W != checked) {
            node.W = checked
            w2.q_2.k(node)
        }
        node.X = onClick
        // node.Y is passed back unchanged, so this update never alters it.
        node.h1(textColor, null, false, maxLines, null, style, node.Y)
    }

    override fun hashCode(): Int {
        var result = checked.hashCode() * 31
        // the extra factor and the constant false cover the slots that are always null and false
        result = (result + (textColor?.hashCode() ?: 0)) * 961
        result = (result + false.hashCode()) * 31
        result = (result + maxLines.hashCode()) * 31
        result = (result + style.a.hashCode()) * 31
        return onClick.hashCode() + result
    }
}
