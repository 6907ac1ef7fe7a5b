/*
 * Pairs a CastMoreLikeTab with its label and FocusRequester. equals, hashCode and toString are
 * written out by hand over all three fields, so two items are equal only when their focusRequester
 * values also compare equal with ==.
 */
package app.ui.detail

data class PeopleTabItem(
    val tab: CastMoreLikeTab,
    val label: String,
    val focusRequester: androidx.compose.ui.focus.FocusRequester
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeopleTabItem) return false
        return tab == other.tab &&
            label == other.label &&
            focusRequester == other.focusRequester
    }

    override fun hashCode(): Int {
        val a = tab.hashCode()
        val b = label.hashCode()
        val c = focusRequester.hashCode()
        // Uses a 31-multiplier mix; for example, field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 +
        // 3 = 1026.
        return (((a * 31) + b) * 31) + c
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("PeopleTabItem(tab=")
        builder.append(tab)
        builder.append(", label=")
        builder.append(label)
        builder.append(", focusRequester=")
        builder.append(focusRequester)
        builder.append(")")
        return builder.toString()
    }
}
