package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.data.local.PlayMode
import com.sysalin.tv.domain.model.CardDepthStyle

// The settings rows ScreenContentLambda3 calls (as SettingItem.*, through bridge.SettingItemBridge) that no file
// held; written from those calls.

/**
 * The autoplay section (ScreenContentLambda3 case 5): the stream selection switch for [enabled] and the [mode]
 * (a click picks the other mode), then, while on, the allowed add-ons entry, which runs [onOpen]. Nothing changes
 * unless [editable] and [available].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AutoplaySection(
    mode: PlayMode,
    enabled: Boolean,
    available: Boolean,
    onModeChange: Function1<*, *>,
    onEnabledChange: Function1<*, *>,
    onOpen: Function0<*>,
    editable: Boolean,
) {
    val active = editable && available
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        SettingsSwitch(
            title = stringResource(R.string.autoplay_stream_selection),
            subtitle = null,
            checked = enabled,
            onToggle = { (onEnabledChange as (Any?) -> Any?).invoke(!enabled) },
            enabled = active,
        )
        SettingsCard(
            title = stringResource(if (mode == PlayMode.AUTO) R.string.autoplay_mode_first else R.string.autoplay_mode_manual),
            subtitle = null,
            onClick = {
                (onModeChange as (Any?) -> Any?).invoke(if (mode == PlayMode.AUTO) PlayMode.MANUAL else PlayMode.AUTO)
            },
            enabled = active,
        )
        if (enabled) {
            SettingsCard(
                title = stringResource(R.string.autoplay_allowed_addons),
                subtitle = null,
                onClick = { onOpen.invoke() },
                enabled = active,
            )
        }
    }
}

/** The card depth preview (ScreenContentLambda3 case 3): a card whose border is as strong as [style]'s edge. */
@Composable
fun CardDepthPreview(style: CardDepthStyle, modifier: Modifier) {
    val colors = LocalAppColors.current
    val shape = focusShapeForStyle()
    Box(
        modifier
            .background(colors.backgroundCard, shape)
            .border(2.dp, colors.textPrimary.copy(alpha = style.edgeStrength.coerceIn(0, 100) / 100f), shape)
    )
}

/**
 * A slider row (ScreenContentLambda3 case 3): [title] and [valueLabel]; left and right move [value] by [step]
 * within [min]..[max] and hand the new value to [onChange].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SliderRow(title: String, value: Int, valueLabel: String, min: Int, max: Int, step: Int, onChange: Function1<*, *>, modifier: Modifier) {
    val colors = LocalAppColors.current
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .onPreviewKeyEvent { event ->
                val delta = when (event.key) {
                    Key.DirectionLeft -> -step
                    Key.DirectionRight -> step
                    else -> return@onPreviewKeyEvent false
                }
                if (event.type == KeyEventType.KeyDown) {
                    val next = (value + delta).coerceIn(min, max)
                    if (next != value) (onChange as (Any?) -> Any?).invoke(next)
                }
                true
            }
            .focusable()
            .background(if (focused) colors.surfaceFocused else colors.backgroundCard, focusShapeForStyle())
            .padding(AppSpacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(title, color = colors.textPrimary)
        Text(valueLabel, color = colors.textSecondary)
    }
}

/** The card depth section's reset button (ScreenContentLambda3 case 3): "Reset", running [onReset]. */
@Composable
fun ResetButton(onReset: Function0<*>, modifier: Modifier) {
    SettingsCard(title = stringResource(R.string.settings_reset), subtitle = null, onClick = { onReset.invoke() }, modifier = modifier)
}
