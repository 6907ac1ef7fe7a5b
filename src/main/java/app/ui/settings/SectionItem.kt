package app.ui.settings

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One section of a switcher whose content slides by section order; [key] is the state it is shown for.
 * As a settings category tab it shows [title] with the icon [source], selects [category], and a section whose
 * [displayMode] is [DisplayMode.Inline] opens in place (DeferredAction kind 3).
 */
class SectionItem(
    @JvmField val key: Any?,
    @JvmField val title: String,
    @JvmField val source: ImageVector?,
    @JvmField val category: CatalogCategory,
    @JvmField val displayMode: DisplayMode?,
)
