package app.ui.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CustomThemeColors
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.HomeLayout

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

        /**
         * A chip (the library ComposeLambdaHost kind 0 restarts it), written from that call: its [text], then
         * [value] when there is one; no line shows what [highlighted] changes, so it is only handed in.
         */
        @JvmStatic
        @Composable
        fun ActionChip(text: String, value: Double?, highlighted: Boolean) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text)
                if (value != null) Text(value.toString())
            }
        }

        /**
         * A theme's card (ThemeOptionsContent kind 1), written from that call: a card laid out by
         * [modifier], on the selected container colour while [selected]; a click calls [onSelect].
         * It shows the theme's name; the custom colours are only handed in, as no line shows how
         * a theme is drawn.
         */
        @JvmStatic
        @Composable
        fun ThemeCard(theme: AppTheme, customColors: CustomThemeColors, selected: Boolean, onSelect: () -> Unit, modifier: Modifier) {
            Surface(
                onClick = onSelect,
                modifier = modifier.size(width = 120.dp, height = 72.dp),
                shape = ClickableSurfaceDefaults.shape(focusShapeForStyle()),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = if (selected) selectedContainerColor() else LocalAppColors.current.backgroundCard,
                    focusedContainerColor = LocalAppColors.current.surfaceFocused
                )
            ) {
                Text(theme.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }, Modifier.padding(AppSpacing.small))
            }
        }

        /**
         * The option cards app.profile.ComposeLambda restarts (cases 4 to 7), written from its calls: the value's name
         * on a card laid out by [modifier], on the selected container colour while [selected]; a click calls
         * [onClick], a long click [onSecondAction].
         */
        @JvmStatic
        @Composable
        fun HomeLayoutOption(layout: HomeLayout, selected: Boolean, onClick: () -> Unit, onSecondAction: () -> Unit, modifier: Modifier) =
            OptionCard(layout.name, selected, onClick, onSecondAction, modifier)

        @JvmStatic
        @Composable
        fun ContinueWatchingStyleOption(style: ContinueWatchingCardStyle, selected: Boolean, onClick: () -> Unit, onSecondAction: () -> Unit, modifier: Modifier) =
            OptionCard(style.name, selected, onClick, onSecondAction, modifier)

        @JvmStatic
        @Composable
        fun CardStyleOptionItem(option: CardStyleOption, selected: Boolean, onClick: () -> Unit, onSecondAction: () -> Unit, modifier: Modifier) =
            OptionCard(option.name, selected, onClick, onSecondAction, modifier)

        @JvmStatic
        @Composable
        fun TextOption(text: String, selected: Boolean, onClick: () -> Unit, onSecondAction: () -> Unit, modifier: Modifier) =
            OptionCard(text, selected, onClick, onSecondAction, modifier)

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        private fun OptionCard(label: String, selected: Boolean, onClick: () -> Unit, onSecondAction: () -> Unit, modifier: Modifier) {
            val colors = LocalAppColors.current
            Box(
                modifier
                    .background(if (selected) selectedContainerColor() else colors.backgroundCard, focusShapeForStyle())
                    .combinedClickable(onLongClick = onSecondAction, onClick = onClick)
                    .padding(AppSpacing.small)
            ) {
                Text(label.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }, color = colors.textPrimary)
            }
        }

        /** A section header (app.profile.ComposeLambda case 8), written from its call: [icon] beside [title] over [subtitle]. */
        @JvmStatic
        @Composable
        fun IconHeader(modifier: Modifier, icon: ImageVector, title: String, subtitle: String, flag: Boolean) {
            val colors = LocalAppColors.current
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                androidx.tv.material3.Icon(icon, null, tint = colors.textSecondary)
                Column {
                    Text(title, color = colors.textPrimary)
                    Text(subtitle, color = colors.textSecondary)
                }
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

        /**
         * An expandable section of a settings list (LayoutSectionItem): [title] over [description],
         * focusable through [modifier]; a click calls [onToggle], a long click [onOpenDialog]; while
         * [isExpanded] the section's [content] shows below.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun ExpandableSection(
            title: String,
            description: String,
            isExpanded: Boolean,
            onToggle: () -> Unit,
            modifier: FocusRequester,
            onOpenDialog: () -> Unit,
            content: @Composable ColumnScope.() -> Unit,
        ) {
            val colors = LocalAppColors.current
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(modifier)
                        .background(if (isExpanded) selectedContainerColor() else colors.backgroundCard, focusShapeForStyle())
                        .combinedClickable(onLongClick = onOpenDialog, onClick = onToggle)
                        .padding(AppSpacing.contentPadding)
                ) {
                    Text(title, color = colors.textPrimary)
                    Text(description, color = colors.textSecondary)
                }
                if (isExpanded) {
                    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppSpacing.small), content = content)
                }
            }
        }

        /**
         * A selection list (ComposeScreenAction kind 1): [title] over [subtitle], a switch row per
         * entry of [options], on while it is in [selected]; a click hands the entry to [onToggle],
         * back calls [onDismiss].
         */
        @JvmStatic
        @Composable
        fun SelectionDialog(title: String, subtitle: String, options: List<Any?>, selected: Set<Any?>, onToggle: (Any?) -> Unit, onDismiss: () -> Unit) {
            app.ui.dialog.SettingsDialog(onDismiss = onDismiss, title = title, subtitle = subtitle) {
                options.forEach { option ->
                    SettingsToggleItem(title = option.toString(), subtitle = null, checked = option in selected, onClick = { onToggle(option) })
                }
            }
        }

        /**
         * The range row that MultiActionLambda kind 0 re-invokes: two values, a change callback for
         * each and two actions. No such row is in the sources yet, so it shows nothing.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        @Composable
        fun SettingsRangeRow(first: Int, second: Int, onFirstChange: Function1<*, *>, onSecondChange: Function1<*, *>, onFirstAction: () -> Unit, onSecondAction: () -> Unit) {
        }

        /**
         * The option dialog that MultiActionLambda kind 1 re-invokes: a title, a selected index, the
         * options, a selection callback and dismiss. No such dialog is in the sources yet, so it shows
         * nothing.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        @Composable
        fun SettingsOptionDialog(title: String, selectedIndex: Int, options: List<*>, onSelect: Function1<*, *>, onDismiss: () -> Unit) {
        }

        /**
         * The addon source dialog that ComposeLambdaWrapper re-invokes: a source, title and subtitle,
         * the enabled flag, a change callback and dismiss, the visible flag, the selected source, a
         * value and the selected flag. No such dialog is in the sources yet, so it shows nothing. Its
         * Java caller passes one changed word and the defaults mask, so it takes the composer itself.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun AddonSourceDialog(
            source: addons.AddonSource,
            title: String,
            subtitle: String,
            enabled: Boolean,
            onValueChange: Function1<*, *>,
            onDismiss: () -> Unit,
            visible: Boolean,
            selectedSource: addons.AddonSource,
            value: Long,
            selected: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
        }

        /**
         * The settings container that DispatchLambda kind 1 re-invokes: its view model, a focus
         * requester and the enabled flag. No such container is in the sources yet, so it shows
         * nothing. Its Java caller passes one changed word and the defaults mask, so it takes the
         * composer itself.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun SettingsContainer(viewModel: MainViewModel, focusRequester: FocusRequester, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        }

        /**
         * An option row (profile SettingsLambda kind 1), see [OptionPickerRowContent]. Its Java caller
         * passes one changed word, so it takes the composer itself and composes the row through a
         * composable lambda.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun OptionPickerRow(
            icon: ImageVector,
            title: String,
            options: List<Any?>,
            selectedIndex: Int,
            value: String,
            onSelect: (Int) -> Unit,
            description: String,
            onClick: () -> Unit,
            enabled: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val body: @Composable () -> Unit = {
                OptionPickerRowContent(icon, title, options, selectedIndex, value, onSelect, description, onClick, enabled, modifier)
            }
            (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }

        /**
         * The card depth section that the library ContentLambda variant 2 re-invokes: the
         * [CardDepthStyle] and its nine callbacks. Worked out from that caller: no source draws it,
         * so it shows nothing.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        @Composable
        fun CardDepthSection(
            style: CardDepthStyle,
            onChange: (Any?) -> Unit,
            onExtra: (Any?) -> Unit,
            onSecondary: (Any?) -> Unit,
            onLabel: (Any?) -> Unit,
            onThird: (Any?, Any?) -> Unit,
            onFirst: () -> Unit,
            onSecond: () -> Unit,
            onFocus: () -> Unit,
        ) {
        }
    }
}

/**
 * A card with [icon], [title], [value] and [description], clickable through [onClick] while
 * [enabled], over a chip per entry of [options] (the one at [selectedIndex] selected; a click hands
 * its index to [onSelect]).
 */
@Composable
private fun OptionPickerRowContent(
    icon: ImageVector,
    title: String,
    options: List<Any?>,
    selectedIndex: Int,
    value: String,
    onSelect: (Int) -> Unit,
    description: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        SettingsCard(title = title, subtitle = value, description = description, onClick = onClick, enabled = enabled, leadingIcon = icon)
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
            options.forEachIndexed { index, option ->
                SettingsChip(label = option.toString(), selected = index == selectedIndex, onClick = { onSelect(index) })
            }
        }
    }
}
