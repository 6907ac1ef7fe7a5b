package app.ui.screens

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState
import kotlin.coroutines.coroutineContext
import app.ui.theme.e0_2
import app.ui.theme.f0_2

/**
 * Every exit past the first guard clears openFlag, so a pending open request is used at most once.
 */
private suspend fun syncTheme(enabled: Boolean, panelState: e0_2, initialKey: String?, items: List<DrawerItem>, pages: Map<String, FocusRequester>, openFlag: MutableState<Boolean>) {
    if (!enabled || !openFlag.value || panelState.a() != f0_2.Open) return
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
        g1.d1_2.a(coroutineContext).j { }
    }

    // A failure from a() is swallowed so openFlag is still cleared.
    runCatching { firstFocus.a() }
    openFlag.value = false
}
