package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing, padding and stroke widths, in dp. The scale runs from [hairline] up to [section]. */
object AppSpacing {
    val hairline: Dp = 1.dp
    val tiny: Dp = 2.dp
    val extraSmall: Dp = 3.dp
    val small: Dp = 4.dp
    val medium: Dp = 8.dp
    val large: Dp = 16.dp
    val extraLarge: Dp = 24.dp
    val huge: Dp = 32.dp
    val section: Dp = 48.dp

    /** Outline of an unfocused item. */
    val borderWidth: Dp = 1.dp

    /** Border drawn around the focused item. */
    val focusBorderWidth: Dp = 3.dp

    /** Gap between items of a row, list or control group. */
    val itemGap: Dp = 12.dp

    /** Gap between sections of a screen. */
    val sectionGap: Dp = 24.dp

    /** Inner padding of panels, cards and dialogs. */
    val contentPadding: Dp = 24.dp

    /** Distance from the screen edge, inside the TV's safe area. */
    val screenPadding: Dp = 48.dp

    /** Side of a square tile in a list of choices. */
    val itemSize: Dp = 48.dp

    /** Height of a one-line input box (the collections import's address). */
    val inputHeight: Dp = 48.dp

    /** Tonal elevation of a dropdown menu over the screen. */
    val dropdownElevation: Dp = 8.dp

    /** Offset of a status toast from the top of the screen. */
    val toastTop: Dp = 32.dp

    /** Side of an icon drawn beside a label. */
    val iconSize: Dp = 24.dp

    /** Height of a thin progress bar. */
    val progressBarHeight: Dp = 4.dp

    /** How far a clipped drawing may reach past its bounds on either side. */
    val clipMargin: Dp = 8.dp

    /** Top and bottom padding of a screen's content column. */
    val verticalPadding: Dp = 24.dp

    /** Gap between a sheet's title and what follows it. */
    val titleGap: Dp = 16.dp

    /** Space above the first item of a list under a title. */
    val listTopPadding: Dp = 8.dp

    /** Top padding of content under a preview, where [contentPadding] would take too much room. */
    val compactPadding: Dp = 16.dp

    /** How far an overlay sits inside [screenPadding]. */
    val inset: Dp = 8.dp

    /** Space between a card and the text lines under it. */
    val textTopPadding: Dp = 8.dp

    /** Space above a row that follows a heading or another row. */
    val topPadding: Dp = 8.dp

    val grid = GridSpacing(
        startPadding = 48.dp,
        endPadding = 48.dp,
        bottomPadding = 48.dp,
        columnGap = 16.dp,
        rowGap = 24.dp
    )

    val dialog = DialogSpacing(buttonGap = 12.dp)
}

/** Paddings around and gaps inside a grid of cards. */
@Immutable
class GridSpacing(
    val startPadding: Dp,
    val endPadding: Dp,
    val bottomPadding: Dp,
    val columnGap: Dp,
    val rowGap: Dp
)

@Immutable
class DialogSpacing(val buttonGap: Dp)
