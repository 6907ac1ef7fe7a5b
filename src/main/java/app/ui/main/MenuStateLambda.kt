package app.ui.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Worked out from its caller (app.ui.screens.ProfileScreenContent, which remembers it on the
 * profile-selected state and hands it to the sidebar as the profile entry's click): the profile
 * entry leaves the signed-in shell for the profile selection, so [profileSelected] goes false.
 * The caller also hands over the drawer focus index, the auto-select flag, the drawer flag and the
 * four reveal flags; no line shows what the click writes to them, so they are kept as given.
 */
class MenuStateLambda(
    @Suppress("unused") private val drawerFocusIndex: MutableIntState,
    @Suppress("unused") private val isAutoSelectingProfile: MutableState<*>,
    @Suppress("unused") private val isDrawerOpen: MutableState<*>,
    @Suppress("unused") private val revealHome: MutableState<*>,
    @Suppress("unused") private val revealSidebar: MutableState<*>,
    @Suppress("unused") private val revealContent: MutableState<*>,
    @Suppress("unused") private val revealOverlay: MutableState<*>,
    private val profileSelected: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        profileSelected.value = false
    }
}
