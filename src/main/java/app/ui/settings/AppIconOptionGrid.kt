package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.appicon.AppIconPickerState
import app.ui.theme.AppSpacing
import com.sysalin.tv.domain.model.AppIconOption

/**
 * The app icon picker's options in rows of three, in declaration order. The selected option's
 * item takes [focusRequester] (the picker asks for focus on it); a click hands the option to
 * [onSelected].
 */
@Composable
fun AppIconOptionGrid(
    state: AppIconPickerState,
    onSelected: (AppIconOption) -> Unit,
    focusRequester: FocusRequester
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
        for (row in AppIconOption.entries.chunked(3)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)
            ) {
                for (option in row) {
                    val isSelected = option == state.selected
                    AppIconItem(
                        option,
                        isSelected,
                        true,
                        { onSelected(option) },
                        if (isSelected) Modifier.weight(1f).focusRequester(focusRequester) else Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
