/*
 * Shows one row of the autoplay settings list, picking its icon, title and displayed value from
 * AutoplaySettings by itemIndex. Every row passes the same onClick and sheetState to
 * SettingsValueItem, so clicks and focus go to the same handlers whichever row is shown. The
 * settings are read again on each recomposition, so a row updates when it is recomposed with new
 * settings. The plugins row draws its icon from a vector path and keeps it in a file-level
 * variable that all instances share.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysalin.tv.data.local.AutoplaySettings
import com.richflix.tv.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay

// The plugins row's icon, built once on first use.
private var cachedExtensionIcon: ImageVector? = null

// One row of the autoplay settings list, chosen by itemIndex.
class AutoplaySettingsItems(
    private val settings: AutoplaySettings,
    private val onClick: () -> Unit,
    private val sheetState: PreferenceUpdateAction,
    private val itemIndex: Int,
) {
    /**
     * Takes a LazyItemScope so it can be called from a lazy list item. The row is chosen only from
     * the itemIndex given at construction.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Indices 0 to 4 have their own rows, and any other value, such as 5, 9 or -1, falls to
        // the stream selection row.
        when (itemIndex) {
            0 -> {
                val mode = settings.thresholdMode
                // Used as an expression over the enum, this when must cover every threshold mode,
                // so adding a mode will not compile until it gets a label here.
                val modeText = when (mode) {
                    AutoplayThresholdMode.PERCENTAGE -> stringResource(R.string.autoplay_threshold_pct)
                    AutoplayThresholdMode.MINUTES_REMAINING -> stringResource(R.string.autoplay_threshold_min)
                }
                SettingsValueItem(
                    icon = Icons.Filled.Tune,
                    title = stringResource(R.string.autoplay_threshold_mode),
                    value = modeText,
                    onClick = onClick,
                    onFocused = sheetState,
                )
            }
            1 -> {
                // An empty set is shown as the "all addons" label rather than zero. Otherwise the
                // count is put into the text in code, so three entries give "3 selected".
                val addonsText = if (settings.selectedAddons.isEmpty()) {
                    stringResource(R.string.autoplay_all_addons)
                } else {
                    "${settings.selectedAddons.size} selected"
                }
                SettingsValueItem(
                    icon = Icons.Filled.Apps,
                    title = stringResource(R.string.autoplay_allowed_addons),
                    value = addonsText,
                    onClick = onClick,
                    onFocused = sheetState,
                )
            }
            2 -> {
                // Uses the same rule as the addons row, applied to selectedPlugins.
                val pluginsText = if (settings.selectedPlugins.isEmpty()) {
                    stringResource(R.string.autoplay_all_plugins)
                } else {
                    "${settings.selectedPlugins.size} selected"
                }
                // The extension icon is built once and cached.
                var extensionIcon: ImageVector? = cachedExtensionIcon
                // The first composition of this row builds the icon, and later compositions and
                // other instances reuse the stored value.
                if (extensionIcon == null) {
                    // The size is 24 by 24 dp on a 24-unit viewport, so each path unit maps to one
                    // dp. With autoMirror false the icon is not flipped in right-to-left layouts.
                    val builder = ImageVector.Builder(
                        name = "Filled.Extension",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false,
                    )
                    // A single black-filled path, whose coordinates below are in viewport units.
                    builder.path(fill = SolidColor(Color.Black)) {
                        moveTo(20.5f, 11.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(7.0f)
                        curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        horizontalLineToRelative(-4.0f)
                        verticalLineTo(3.5f)
                        curveTo(13.0f, 2.12f, 11.88f, 1.0f, 10.5f, 1.0f)
                        // reflectiveCurveTo mirrors the previous curve's second control point to
                        // make its first one, which keeps the join smooth.
                        reflectiveCurveTo(8.0f, 2.12f, 8.0f, 3.5f)
                        verticalLineTo(5.0f)
                        horizontalLineTo(4.0f)
                        curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        verticalLineToRelative(3.8f)
                        horizontalLineTo(3.5f)
                        curveToRelative(1.49f, 0.0f, 2.7f, 1.21f, 2.7f, 2.7f)
                        reflectiveCurveToRelative(-1.21f, 2.7f, -2.7f, 2.7f)
                        horizontalLineTo(2.0f)
                        verticalLineTo(20.0f)
                        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        horizontalLineToRelative(3.8f)
                        verticalLineToRelative(-1.5f)
                        curveToRelative(0.0f, -1.49f, 1.21f, -2.7f, 2.7f, -2.7f)
                        curveToRelative(1.49f, 0.0f, 2.7f, 1.21f, 2.7f, 2.7f)
                        verticalLineTo(22.0f)
                        horizontalLineTo(17.0f)
                        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        verticalLineToRelative(-4.0f)
                        horizontalLineToRelative(1.5f)
                        curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
                        reflectiveCurveTo(21.88f, 11.0f, 20.5f, 11.0f)
                        // close() draws the last segment back to the starting point (20.5, 11) so
                        // the fill has a closed outline.
                        close()
                    }
                    // The built icon is stored before use so the path commands run only while the
                    // shared variable is still null.
                    extensionIcon = builder.build()
                    cachedExtensionIcon = extensionIcon
                }
                SettingsValueItem(
                    icon = extensionIcon,
                    title = stringResource(R.string.autoplay_allowed_plugins),
                    value = pluginsText,
                    onClick = onClick,
                    onFocused = sheetState,
                )
            }
            3 -> {
                // The placeholder is read before ifBlank because that lambda is not composable and
                // cannot call stringResource. It is read on every composition, even when a pattern
                // is set.
                val regexPlaceholder = stringResource(R.string.autoplay_regex_placeholder)
                // Blank includes whitespace-only text, so a pattern of "  " still shows the
                // placeholder.
                val regexValue = settings.regexPattern.ifBlank { regexPlaceholder }
                SettingsValueItem(
                    icon = Icons.Filled.Tune,
                    title = stringResource(R.string.autoplay_regex_title),
                    value = regexValue,
                    onClick = onClick,
                    onFocused = sheetState,
                )
            }
            4 -> {
                // The stored lastLinkCache value is shown through formatDuration rather than as a
                // raw number.
                SettingsValueItem(
                    icon = Icons.Filled.Tune,
                    title = stringResource(R.string.autoplay_last_link_cache),
                    value = formatDuration(settings.lastLinkCache),
                    onClick = onClick,
                    onFocused = sheetState,
                )
            }
            else -> {
                val selectionMode = settings.streamSelectionMode
                // Like the threshold row, this when must list all three selection modes or it will
                // not compile.
                val modeText = when (selectionMode) {
                    AutoplayStreamSelectionMode.MANUAL -> stringResource(R.string.autoplay_mode_manual)
                    AutoplayStreamSelectionMode.FIRST_STREAM -> stringResource(R.string.autoplay_mode_first)
                    AutoplayStreamSelectionMode.REGEX_MATCH -> stringResource(R.string.autoplay_mode_regex)
                }
                SettingsValueItem(
                    icon = Icons.AutoMirrored.Filled.PlaylistPlay,
                    title = stringResource(R.string.autoplay_stream_selection),
                    value = modeText,
                    onClick = onClick,
                    onFocused = sheetState,
                )
            }
        }
    }
}
