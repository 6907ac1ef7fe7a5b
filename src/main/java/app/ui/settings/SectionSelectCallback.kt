package app.ui.settings

/**
 * Worked out from its caller (ThemeOptionsContent kind 0, the settings top bar's tab items): the
 * click of [item]'s tab hands the tab's category to [onSelect], as the tab row marks the tab whose
 * category is the selected section. Kind 0 is the only kind built.
 */
class SectionSelectCallback(
    private val onSelect: Function1<Any?, Any?>,
    private val item: SectionItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(item.category)
    }
}
