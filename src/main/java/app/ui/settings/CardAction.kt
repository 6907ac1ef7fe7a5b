package app.ui.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/**
 * Base of the settings events that the screens hand to a view model's onEvent; each subclass
 * carries the one value it sets.
 */
abstract class CardAction {
    companion object {
        /**
         * A card's two actions (library ActionPairContent, any kind but 0): a button calling [onClick],
         * clickable only while [enabled], beside one calling [onDismiss].
         */
        @JvmStatic
        @Composable
        fun CardActionRow(enabled: Boolean, onClick: () -> Unit, onDismiss: () -> Unit) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Surface(
                    onClick = onClick,
                    enabled = enabled,
                    modifier = Modifier.size(width = 120.dp, height = 40.dp),
                    shape = ClickableSurfaceDefaults.shape(focusShapeForStyle()),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = LocalAppColors.current.backgroundCard,
                        focusedContainerColor = LocalAppColors.current.surfaceFocused
                    )
                ) {}
                Surface(
                    onClick = onDismiss,
                    modifier = Modifier.size(width = 120.dp, height = 40.dp),
                    shape = ClickableSurfaceDefaults.shape(focusShapeForStyle()),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = LocalAppColors.current.backgroundElevated,
                        focusedContainerColor = LocalAppColors.current.surfaceFocused
                    )
                ) {}
            }
        }

        /** The card's content slot (search ActionInvoker kind 1), laid out by [modifier]. */
        @JvmStatic
        @Composable
        fun Content(modifier: Modifier) {
            Box(modifier)
        }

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
