/*
 * Lays out a horizontally scrolling row of profile cards: the account's own profiles first, then
 * the extra profiles paired with their account states, then an add-profile button. The column
 * count is turned into two candidate row widths, and comparing them with the available maxWidth
 * picks the item spacing and whether cards use their compact labels. The itemStates list is
 * indexed by position across all three groups, so it needs at least profiles.size +
 * extraProfiles.size + 1 entries.
 */
package app.profile

import app.auth.AccountState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.UserProfile

class ProfileGridContent(
    val columns: Int,
    val profiles: List<UserProfile>,
    val extraProfiles: List<Pair<AccountState, UserProfile>>,
    val itemStates: List<FocusRequester>,
    val onProfileClick: Function1<UserProfile?, Unit>,
    val onAddProfile: Function0<Unit>,
    val avatarUrls: Map<String, String>,
    val themes: Map<Int, AppTheme>,
    val fallbackLabel: String,
    val onEditProfile: Function1<UserProfile, Unit>,
    val onManageProfile: Function1<UserProfile, Unit>,
    val showLabel: Boolean,
    val onExtraClick: Function2<AccountState, UserProfile, Unit>,
    val onExtraAction: Function1<AccountState, Unit>
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Row width at regular spacing, e.g. 3 columns gives 3 × ITEM_WIDTH + 2 × SPACING; zero or
        // negative columns yields 0.dp, so neither overflow check can trip.
        val gridContentWidth = if (columns > 0) {
            ProfileGridDimens.ITEM_WIDTH * columns + (columns - 1) * ProfileGridDimens.SPACING
        } else {
            0.dp
        }
        // Same width with the tighter LABEL_SPACING, used only for the stagger check below.
        val nameWidth = if (columns > 0) {
            ProfileGridDimens.ITEM_WIDTH * columns + (columns - 1) * ProfileGridDimens.LABEL_SPACING
        } else {
            0.dp
        }
        // The cards switch to their compact form when the row overflows even with the tighter spacing.
        val staggerLabels = gridContentWidth > maxWidth && nameWidth > maxWidth
        // maxWidth comes from the BoxWithConstraintsScope receiver, so spacing tightens only when
        // the regular-spacing row would not fit.
        val spacing =
            if (gridContentWidth > maxWidth) ProfileGridDimens.LABEL_SPACING else ProfileGridDimens.SPACING
        // Horizontal scrolling keeps cards reachable when the row still overflows at the tighter
        // spacing.
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            Arrangement.spacedBy(spacing),
            Alignment.CenterVertically
        ) {
            // Own profiles take focus requesters 0 through profiles.size − 1.
            for (index in profiles.indices) {
                val profile = profiles.get(index)
                var avatarUrl = profile.avatarUrl
                // A null or blank avatarUrl falls back to the avatarUrls entry for avatarId; a
                // missing id or key leaves the URL null.
                if (avatarUrl == null || avatarUrl.isBlank()) {
                    val avatarId = profile.avatarId
                    avatarUrl = if (avatarId != null) avatarUrls.get(avatarId) else null
                }
                val itemState = itemStates.get(index)
                val userTheme = themes.get(profile.id)
                // Every own profile gets the same fallbackLabel, and only when showLabel is set.
                val label = if (showLabel) fallbackLabel else null
                // Each lambda captures this iteration's profile, so clicks report the card that
                // was pressed.
                ProfileComposables.profileCard(
                    profile,
                    avatarUrl,
                    itemState,
                    staggerLabels,
                    userTheme,
                    label,
                    { onProfileClick.invoke(profile) },
                    { onEditProfile.invoke(profile) },
                    { onManageProfile.invoke(profile) }
                )
            }
            // Extra profiles continue the focus indexing after the own profiles, hence the
            // profiles.size offset.
            for (index in extraProfiles.indices) {
                val entry = extraProfiles.get(index)
                val account = entry.component1()
                val profile = entry.component2()
                var avatarUrl = profile.avatarUrl
                if (avatarUrl == null || avatarUrl.isBlank()) {
                    val avatarId = profile.avatarId
                    avatarUrl = if (avatarId != null) avatarUrls.get(avatarId) else null
                }
                val itemState = itemStates.get(profiles.size + index)
                // Label is the email's local part; an address without '@' is used whole, since
                // substringBefore returns the full string when the delimiter is absent.
                val label = account.email.substringBefore('@')
                // Extra cards get no theme, and their primary click calls onProfileClick with null
                // instead of the profile.
                ProfileComposables.profileCard(
                    profile,
                    avatarUrl,
                    itemState,
                    staggerLabels,
                    null,
                    label,
                    { onProfileClick.invoke(null) },
                    { onExtraClick.invoke(account, profile) },
                    { onExtraAction.invoke(account) }
                )
            }
            // The add button takes the final focus requester; a shorter itemStates list makes this
            // get throw IndexOutOfBoundsException.
            val addItemState = itemStates.get(profiles.size + extraProfiles.size)
            ProfileComposables.addProfileButton(
                addItemState,
                { onProfileClick.invoke(null) },
                onAddProfile,
                staggerLabels
            )
        }
    }
}
