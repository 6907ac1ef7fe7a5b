// Stand-in for androidx.tv.material3.ModalNavigationDrawer, DrawerState, DrawerValue and
// rememberDrawerState (androidx.tv:tv-material, not served by any registry). Written from the
// callers: the drawer content is told whether the drawer is Open or Closed; the caller reads
// drawerState.currentValue and sets it with setValue; moving focus into the drawer opens it (the
// caller moves focus toward the drawer and then waits for Open) and focus leaving it closes it.
// The content sits beside the closed drawer; the open drawer lies over the content, on a scrim.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

enum class DrawerValue { Closed, Open }

@Stable
class DrawerState(initialValue: DrawerValue) {
    var currentValue: DrawerValue by mutableStateOf(initialValue)
        private set

    fun setValue(drawerValue: DrawerValue) {
        currentValue = drawerValue
    }
}

@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState = remember { DrawerState(initialValue) }

@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable (DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    content: @Composable () -> Unit,
) {
    // Read and written within one measure pass, so a plain holder rather than state.
    val closedWidth = remember { IntArray(1) }
    val open = drawerState.currentValue == DrawerValue.Open
    Layout(
        modifier = modifier,
        content = {
            Box { content() }
            Box(Modifier.background(if (open) ScrimColor else Color.Transparent))
            Box(
                Modifier
                    .onFocusChanged {
                        drawerState.setValue(if (it.hasFocus) DrawerValue.Open else DrawerValue.Closed)
                    }
                    .focusGroup(),
            ) {
                drawerContent(drawerState.currentValue)
            }
        },
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val drawer = measurables[2].measure(loose)
        if (!open) closedWidth[0] = drawer.width
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else drawer.width
        val contentWidth = (width - closedWidth[0]).coerceAtLeast(0)
        val contentConstraints = if (constraints.hasBoundedHeight) {
            Constraints.fixed(contentWidth, constraints.maxHeight)
        } else {
            Constraints(minWidth = contentWidth, maxWidth = contentWidth)
        }
        val body = measurables[0].measure(contentConstraints)
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else maxOf(body.height, drawer.height)
        val scrim = measurables[1].measure(Constraints.fixed(width, height))
        layout(width, height) {
            body.place(closedWidth[0], 0)
            scrim.place(0, 0)
            drawer.place(0, 0)
        }
    }
}

private val ScrimColor = Color.Black.copy(alpha = 0.5f)
