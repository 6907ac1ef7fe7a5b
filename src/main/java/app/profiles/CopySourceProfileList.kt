package app.profiles

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.profile.ProfileActionButton
import app.profile.profileSourceLabel
import com.sysalin.tv.domain.model.UserProfile

/**
 * The copy-settings panel's profile list (SourceDialogContent): one button a profile, the picked one primary; a click
 * picks it, none while [copying]. The button at [initialIndex] (else the first) takes [focusRequester].
 */
class CopySourceProfileList(
    val profiles: List<*>,
    val copying: Boolean,
    val initialIndex: Int?,
    val focusRequester: FocusRequester,
    val selectedIndex: androidx.compose.runtime.MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(profiles.size) { index ->
            ProfileActionButton(
                text = profileSourceLabel(profiles[index] as UserProfile),
                primary = selectedIndex.value == index,
                modifier = if (index == (initialIndex ?: 0)) Modifier.focusRequester(focusRequester) else Modifier,
                enabled = !copying,
                onClick = { selectedIndex.value = index },
            )
        }
    }
}
