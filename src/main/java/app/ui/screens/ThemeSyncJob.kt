/*
 * Moves focus into the drawer after it opens, treating openFlag as a one-shot request. The target
 * is initialKey, or else the first item's route. If there is no target, or no FocusRequester is
 * registered for it, the flag is cleared without focusing.
 */
package app.ui.screens

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState
import kotlin.coroutines.coroutineContext
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue

private suspend fun syncTheme(enabled: Boolean, panelState: DrawerState, initialKey: String?, items: List<DrawerItem>, pages: Map<String, FocusRequester>, openFlag: MutableState<Boolean>) {
    // Returning here leaves openFlag set, so a later call can still act once the drawer reaches
    // Open.
    if (!enabled || !openFlag.value || panelState.currentValue != DrawerValue.Open) return
    val targetKey = initialKey ?: items.firstOrNull()?.route ?: run {
        openFlag.value = false
        return
    }
    
    val firstFocus = pages[targetKey] ?: run {
        openFlag.value = false
        return
    }

    // Let two frames pass before requesting focus.
    repeat(2) {
        androidx.compose.runtime.withFrameNanos { }
    }

    // A failure from requestFocus() is swallowed so openFlag is still cleared.
    runCatching { firstFocus.requestFocus() }
    openFlag.value = false
}
