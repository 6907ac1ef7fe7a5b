/*
 * Card action carrying a surface and whether it should be enabled.
 */
package app.ui.settings

import com.sysalin.tv.domain.model.CardDepthSurface

data class SetCardDepthSurfaceEnabled(
    val surface: CardDepthSurface,
    val enabled: Boolean
) : CardAction()
