// Stand-in for androidx.tv.material3.Tab and TabRowScope (androidx.tv:tv-material, not served by any
// registry). Written from the one caller, a tab-row content lambda that gets the TabRowScope as its
// receiver and calls Tab positionally with an explicit composer and one $changed mask (no $default):
// receiver, selected, a lambda, modifier, a second lambda, false, null, (a slot R8 dropped), content.
// Callers with an explicit composer reach it through androidx.tv.material3.bridge.TabBridge.
package androidx.tv.material3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** The receiver of a tab row's content: the scope in which its tabs are built. */
interface TabRowScope

/**
 * One tab of a tab row. [onFocus] runs each time the tab gains focus, [onClick] when it is clicked
 * (D-pad centre or Enter, through foundation's clickable) while [enabled]. A disabled tab still takes
 * focus, so the D-pad can cross it. The tab shows its selected and focused state by its container
 * and content colours from the material3 theme.
 *
 * [unusedSlot6] (passed as null) and [unusedSlot7] (dropped by R8) keep the places of two parameters
 * whose role the caller does not show. The caller's slot 5 is a Boolean that it passes as false with
 * no $default mask; it is read here as enabled, which can't be told for certain.
 */
@Composable
fun TabRowScope.Tab(
    selected: Boolean,
    onFocus: () -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    unusedSlot6: Any?,
    unusedSlot7: Any?,
    content: @Composable RowScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val currentOnFocus by rememberUpdatedState(onFocus)
    LaunchedEffect(focused) {
        if (focused) currentOnFocus()
    }
    val colorScheme = Material3Theme.colorScheme
    val container = when {
        focused -> colorScheme.inverseSurface
        selected -> colorScheme.secondaryContainer
        else -> androidx.compose.ui.graphics.Color.Transparent
    }
    val contentColor = when {
        focused -> colorScheme.inverseOnSurface
        selected -> colorScheme.onSecondaryContainer
        else -> colorScheme.onSurfaceVariant
    }
    val interactive = if (enabled) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Tab,
            onClick = onClick,
        )
    } else {
        Modifier.focusable(interactionSource = interactionSource)
    }
    Row(
        modifier = modifier
            .background(container, CircleShape)
            .then(interactive)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
