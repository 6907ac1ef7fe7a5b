/*
 * Composables for a remote-friendly custom theme editor. CustomThemeDialog holds the
 * Gradient/Solid mode and shows CustomThemeEditor in a Dialog under default color tokens. The
 * editor keeps the edited colors, the selected slot and the hex dialog flag. Swatch clicks pick
 * the slot, and ColorPicker and HexColorDialog both write through updateColor, which rebuilds the
 * preview. Save hands back the displayed colors, reduced to the second color in Solid mode.
 * FocusRequesters set the starting focus, send focus back to the hex button after its dialog
 * closes, and steer Up from the buttons.
 */
@file:JvmName("CustomThemeDialogs")

package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.ThemePalettes
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.AppColors
import app.ui.theme.accentBrush
import com.sysalin.tv.domain.model.CustomThemeColors
import com.richflix.tv.R

/**
 * Remote-friendly custom theme editor:
 * - Mode toggle: Gradient | Solid
 * - Focusable color swatches and a color picker
 * - Live preview
 */
@Composable
fun CustomThemeDialog(
    initialColors: CustomThemeColors,
    isGradient: Boolean,
    onSave: (CustomThemeColors) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts in Gradient only when the caller allows gradients and the initial colors are not
    // solid; for example, isGradient true with solid initial colors opens in Solid mode. Keying on
    // isGradient resets this choice when the caller's flag changes.
    var gradient by remember(isGradient) { mutableStateOf(isGradient && !initialColors.isSolid()) }
    // Provided below as LocalAppColors, so every LocalAppColors.current read inside the dialog
    // resolves to AppColors.Default rather than an outer value.
    val themeTokens = remember { AppColors.Default }

    CompositionLocalProvider(LocalAppColors provides themeTokens) {
        Dialog(onDismissRequest = onDismiss) {
            CustomThemeEditor(
                initialColors = initialColors,
                isGradient = gradient,
                onSave = onSave,
                onDismiss = onDismiss,
                onModeChange = if (isGradient) {
                    { mode -> gradient = mode }
                } else {
                    // A null callback makes the editor hide the mode toggle, so a caller that
                    // disallows gradients always gets a Solid-only editor.
                    null
                },
            )
        }
    }
}

/**
 * Edits a local copy of initialColors; the caller only sees a result through onSave, and onDismiss
 * discards all edits.
 */
@Composable
fun CustomThemeEditor(
    initialColors: CustomThemeColors,
    isGradient: Boolean,
    onSave: (CustomThemeColors) -> Unit,
    onDismiss: () -> Unit,
    onModeChange: ((Boolean) -> Unit)?,
) {
    // Not keyed on mode, so switching Gradient to Solid and back keeps the first and third colors;
    // later changes to initialColors are ignored after the first composition.
    var editedColors by remember { mutableStateOf(initialColors) }
    // Solid mode shows and saves only the second color
    val colors = if (isGradient) editedColors else CustomThemeColors.solid(editedColors.second)
    // This and the next two states are keyed on isGradient, so a mode switch resets them: the slot
    // returns to 0, a swatch index from Gradient mode is never reused in Solid mode, and a pending
    // focus restore is dropped.
    var editIndex by remember(isGradient) { mutableStateOf(0) }
    var showColorInput by remember(isGradient) { mutableStateOf(false) }
    var restoreFocus by remember(isGradient) { mutableStateOf(false) }
    val swatchFocus = remember { FocusRequester() }
    val pickerFocus = remember { FocusRequester() }
    val modeFocus = remember { FocusRequester() }
    val colorInputFocus = remember { FocusRequester() }
    val buttonsFocus = remember { FocusRequester() }
    // In Solid mode editIndex stays 0 because the swatches that change it are hidden.
    val selectedColor = colors.colors[editIndex]

    fun updateColor(newColor: Int) {
        val current = editedColors
        editedColors = if (isGradient) {
            when (editIndex) {
                0 -> current.copy(first = newColor)
                1 -> current.copy(second = newColor)
                else -> current.copy(third = newColor)
            }
        } else {
            current.copy(second = newColor)
        }
    }

    // Initial focus
    LaunchedEffect(Unit) {
        // Runs once per editor, so a later mode switch does not move focus again. The priority is
        // the mode toggle if it is shown, then the first swatch, then the picker.
        when {
            onModeChange != null -> modeFocus.requestFocus()
            isGradient -> swatchFocus.requestFocus()
            else -> pickerFocus.requestFocus()
        }
    }

    // Return focus to the color input button once its dialog closes
    LaunchedEffect(showColorInput) {
        // On first composition both flags are false, so nothing happens; restoreFocus is set only
        // by the hex button, so closing the hex dialog refocuses that button exactly once.
        if (!showColorInput && restoreFocus) {
            restoreFocus = false
            colorInputFocus.requestFocus()
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sectionGap)) {
        // Mode toggle
        if (onModeChange != null) {
            // Only the chip for the current mode carries modeFocus, so an initial request for
            // modeFocus lands on the active mode.
            Row(
                modifier = Modifier
                    .selectableGroup()
                    .focusRestorerGroup(modeFocus),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Gradient is listed first, then Solid; each chip's selected semantics compares
                // its value with the current mode.
                listOf(true, false).forEach { g ->
                    val selected = isGradient == g
                    SettingsChip(
                        stringResource(if (g) R.string.custom_theme_mode_gradient else R.string.custom_theme_mode_solid),
                        selected,
                        { onModeChange(g) },
                        (if (selected) Modifier.focusRequester(modeFocus) else Modifier)
                            .semantics { this.selected = selected },
                    )
                }
            }
        }

        // IntrinsicSize.Min sizes the row to its content, so the preview's fillMaxHeight matches
        // the editing column's height instead of expanding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Weights 1.25 and 1 give this column about 56% of the row width (1.25 / 2.25) and the
            // preview the rest.
            Column(
                modifier = Modifier.weight(1.25f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Color swatches
                if (isGradient) {
                    Row(
                        modifier = Modifier.focusRestorerGroup(swatchFocus),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Only the first swatch takes swatchFocus, which is the target of the
                        // initial focus request in Gradient mode.
                        colors.colors.forEachIndexed { i, colorValue ->
                            ColorSwatchItem(
                                index = i,
                                colorValue = colorValue,
                                selected = i == editIndex,
                                onClick = { editIndex = i },
                                modifier = Modifier
                                    .weight(1f)
                                    .then(if (i == 0) Modifier.focusRequester(swatchFocus) else Modifier),
                            )
                        }
                    }
                }

                ColorPicker(
                    color = selectedColor,
                    colorIndex = editIndex,
                    onColorChange = ::updateColor,
                    focusRequester = pickerFocus,
                )

                // Sets restoreFocus before opening the hex dialog so the effect above can return
                // focus here when it closes.
                Surface(
                    onClick = {
                        restoreFocus = true
                        showColorInput = true
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(colorInputFocus),
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = LocalAppColors.current.surface,
                        focusedContainerColor = LocalAppColors.current.surface,
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
                    border = ClickableSurfaceDefaults.border(
                        focusedBorder = Border(BorderStroke(2.dp, Color.White), shape = RoundedCornerShape(10.dp)),
                    ),
                ) {
                    // Masking with 0xFFFFFF drops alpha, so 0xFF3366CC shows as "#3366CC".
                    Text(
                        "#%06X".format(selectedColor and 0xFFFFFF),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
            }

            CustomThemePreview(
                colors = colors,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .focusRestorerGroup(buttonsFocus),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.custom_theme_remote_hint),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
            // Both buttons send Up to the hex button, so the remote does not land on the hint text
            // or another control.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .height(36.dp)
                    .focusRequester(buttonsFocus)
                    .focusProperties { up = colorInputFocus },
            ) { Text(stringResource(R.string.btn_cancel)) }
            Button(
                onClick = { onSave(colors) },
                modifier = Modifier
                    .height(36.dp)
                    .focusProperties { up = colorInputFocus },
                colors = ButtonDefaults.colors(
                    containerColor = Color.White,
                    contentColor = Color.Black,
                    focusedContainerColor = Color.White,
                    focusedContentColor = Color.Black,
                ),
            ) { Text(stringResource(R.string.btn_save)) }
        }
    }

    // Confirming writes the value through updateColor into the current slot, and both confirm and
    // dismiss clear showColorInput, which triggers the focus-restore effect.
    if (showColorInput) {
        HexColorDialog(
            selectedColor,
            { newColor ->
                updateColor(newColor)
                showColorInput = false
            },
            { showColorInput = false },
        )
    }
}

@Composable
fun CustomThemePreview(colors: CustomThemeColors, modifier: Modifier) {
    // The palette is rebuilt only when colors changes, using the CUSTOM theme so the preview
    // reflects the edited values.
    val palette = remember(colors) { ThemePalettes.forTheme(com.sysalin.tv.domain.model.AppTheme.CUSTOM, colors) }
    // The border brush comes from the same palette, so the ring sample follows the edited colors.
    val ringBrush = accentBrush(palette)
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .background(palette.background, RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            stringResource(R.string.custom_theme_preview),
            color = LocalAppColors.current.textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )

        // Focus ring preview
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .border(2.dp, ringBrush, shape)
                .background(palette.surface, shape)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(R.string.custom_theme_preview_ring),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Swatch card for one color slot. Focus shows a 2dp white border with no scaling, and a selected
 * but unfocused swatch keeps a dimmer border, so the chosen slot stays visible while focus moves.
 */
@Composable
fun ColorSwatchItem(
    index: Int,
    colorValue: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(12.dp)
    // The label is 1-based: index 0 is shown as color number 1.
    val label = stringResource(R.string.custom_theme_color_number, index + 1)
    Surface(
        onClick = onClick,
        modifier = modifier.semantics {
            contentDescription = label
            // Screen readers hear the slot label, the color as hex without alpha, and the selected
            // state.
            stateDescription = "#%06X".format(colorValue and 0xFFFFFF)
            this.selected = selected
        },
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = LocalAppColors.current.surface,
            focusedContainerColor = LocalAppColors.current.surface,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = ClickableSurfaceDefaults.border(
            border = if (selected) {
                // A half-transparent 1dp border marks the selected slot when it lacks focus;
                // unselected swatches have no border until focused.
                Border(BorderStroke(1.dp, Color.White.copy(alpha = 0.5f)), shape = shape)
            } else {
                Border.None
            },
            focusedBorder = Border(BorderStroke(2.dp, Color.White), shape = shape),
        ),
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Draws the slot's ARGB value as a color bar above the label.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .background(Color(colorValue), RoundedCornerShape(8.dp)),
            )
            Text(label, style = MaterialTheme.typography.labelSmall)
        }
    }
}
