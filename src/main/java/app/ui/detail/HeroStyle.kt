package app.ui.detail

/**
 * Which section of the detail screen holds focus: the hero header, the episode list, the
 * collection row or a company/network row. The screen keeps it in a MutableState<HeroStyle?>
 * (null before any section is entered) and offsets, selections and scroll loading follow it.
 */
enum class HeroStyle {
    HERO,
    EPISODE,
    COLLECTION,
    COMPANY_OR_NETWORK,
}
