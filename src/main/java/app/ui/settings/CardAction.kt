package app.ui.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/**
 * Base of the settings events that the screens hand to a view model's onEvent; each subclass
 * carries the one value it sets.
 */
abstract class CardAction {
    companion object {
        /**
         * A settings card (DialogContentLambda kind 1): [title] over [subtitle], on the selected
         * container colour while [isSelected]; a click calls [onClick], a long click [onSecondaryClick].
         */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun card(title: String, subtitle: String, isSelected: Boolean, onClick: () -> Unit, onSecondaryClick: () -> Unit) {
            val colors = LocalAppColors.current
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(if (isSelected) selectedContainerColor() else colors.backgroundCard, focusShapeForStyle())
                    .combinedClickable(onLongClick = onSecondaryClick, onClick = onClick)
                    .padding(AppSpacing.contentPadding)
            ) {
                Text(title, color = colors.textPrimary)
                Text(subtitle, color = colors.textSecondary)
            }
        }
    }
}
