/*
 * Builds the two arrow icons shown inside the catalog order row's move buttons, each a composable
 * row-content lambda typed as a three-argument function so callers that pass the row scope,
 * composer and changed flags can invoke it.
 */
package app.settings

import app.util.castTo
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Icon

/** The catalog order row's move buttons' contents (app.ui.ComposeLambdaHost kind 17): an arrow up and an arrow down. */
object CatalogOrderComposables {
    @JvmField val moveUpContent: Function3<*, *, *, *> = arrow(Icons.Default.KeyboardArrowUp)
    @JvmField val moveDownContent: Function3<*, *, *, *> = arrow(Icons.Default.KeyboardArrowDown)

    private fun arrow(icon: ImageVector): Function3<*, *, *, *> {
        // A null content description leaves the arrow without a spoken label for accessibility
        // services.
        val content: @Composable RowScope.() -> Unit = { Icon(icon, contentDescription = null) }
        return content.castTo<Function3<*, *, *, *>>()
    }
}
