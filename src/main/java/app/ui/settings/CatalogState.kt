package app.ui.settings

import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.CustomThemeColors

/**
 * Worked out from its caller (ThemeOptionsContent kind 1, the theme cards): the theme page's state,
 * holding the custom theme's colours, the selected theme and whether the last picked theme's card
 * takes focus back ([isDark], as the caller names it). Nothing in the code builds one yet.
 */
class CatalogState(
    @JvmField val customColors: CustomThemeColors,
    @JvmField val selectedTheme: AppTheme?,
    @JvmField val isDark: Boolean,
    /** The catalogs a settings list shows (app.ui.screens.ComposeLambda2's last kind emits one item each). */
    @JvmField val items: List<CatalogRow> = emptyList(),
)
