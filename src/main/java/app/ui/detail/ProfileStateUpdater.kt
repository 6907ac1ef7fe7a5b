/*
 * Applies one event to a pair of shared Compose states, with kind choosing which event type is
 * expected and how the two states change. Each kind casts the event to its own type, so an event
 * of another type throws. Most kinds write both states in a fixed order, and some read one state
 * before writing the other.
 */
package app.ui.detail

import app.library.ui.ContentSlot
import app.profile.ProfileComposables
import com.sysalin.tv.data.remote.supabase.ProfileBackgroundCatalogItem
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.UserProfile

class ProfileStateUpdater(
    val stateA: androidx.compose.runtime.MutableState<Any?>,
    val stateB: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val scope = event as androidx.compose.ui.focus.FocusProperties
                // Null states are skipped. stateA goes to up and stateB to down.
                if (stateA.value as androidx.compose.ui.focus.FocusRequester? != null) scope.up = stateA.value as androidx.compose.ui.focus.FocusRequester
                if (stateB.value as androidx.compose.ui.focus.FocusRequester? != null) scope.down = stateB.value as androidx.compose.ui.focus.FocusRequester
            }
            1 -> {
                val theme = event as AppTheme
                // stateA must hold a non-null Boolean. While it is true, themes are ignored and
                // stateB keeps its old value.
                if (!(stateA.value as Boolean)) {
                    stateB.value = theme
                }
            }
            2 -> {
                val slot = event as ContentSlot
                stateA.value = slot
                // Choosing a slot clears stateB.
                stateB.value = null
            }
            3 -> {
                val newValue = event as Boolean
                stateA.value = newValue
                // Only a true value resets stateB to 0.
                if (newValue) {
                    stateB.value = 0
                }
            }
            4 -> {
                val profile = event as UserProfile?
                stateA.value = profile?.id
                // When the profile or its hex string is null, the opaque grey 0xFF555555 is used.
                // Its packed value is converted back into an equal Color.
                stateB.value = androidx.compose.ui.graphics.Color((profile?.avatarColorHex?.let { ProfileComposables.parseHexColor(it) } ?: androidx.compose.ui.graphics.Color(0xFF555555).value.toLong()).toULong())
            }
            5 -> {
                val item = event as ProfileBackgroundCatalogItem
                // This acts as a toggle. With stateA null and stateB "x", item "x" clears stateB
                // and item "y" selects "y". When stateA is non-null, the item is always selected.
                // stateA is read before it is cleared below.
                stateB.value = if (stateA.value as String? == null && stateB.value as String? == item.id) null else item.id
                stateA.value = null
            }
            6 -> {
                val profile = event as UserProfile
                // The flag is set before the profile is stored.
                stateA.value = true
                stateB.value = profile
            }
            else -> {
                // Every kind other than 0 to 6 lands here. The id is stored and stateB is cleared.
                val id = event as String
                stateA.value = id
                stateB.value = null
            }
        }
    }
}
