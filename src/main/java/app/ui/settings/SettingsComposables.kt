/*
 * Shared Jetpack Compose for TV building blocks for settings screens: cards, chips, switches,
 * navigation items, top-bar tabs, headers, groups, containers and single- or multi-select dialogs.
 * Every piece reads its look from composition locals (LocalSettingsUiStyle, LocalAppColors,
 * LocalFocusBorder), so one style switch restyles the whole screen without passing colours down.
 * Classic style marks focus with a border stroke, while the other styles mark it with a container
 * colour from selectedContainerColor and drop borders. Interactive items keep their own focus flag
 * from onFocusChanged and call their onFocused callback only when focus is gained. Navigation
 * items and tabs can also report their layout coordinates so a caller can draw a moving focus
 * indicator. The dialogs scroll to the first selected option and request focus on it when shown.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.components.AppDialog
import app.ui.icons.TrailingArrowIcon
import app.ui.theme.AppSpacing
import app.ui.theme.AppLayout
import app.ui.theme.AppRadius
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import app.ui.theme.LocalSettingsUiStyle
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.sysalin.tv.domain.model.SettingsUiStyle
import java.util.Locale

// ── Shapes (matching settings screen style tokens) ──────────────────

val panelCornerRadius: Dp = AppRadius.panel

/**
 * Row corner radius used by classic focus borders, chip shapes, the header accent bar and the
 * switch track.
 */
val itemCornerRadius: Dp = AppRadius.item

/**
 * Corner radius of the bordered group card in the ordinal-0 branch of SettingsGroup.
 */
val cardCornerRadius: Dp = AppRadius.card

/**
 * Minimum height applied to every SettingsNavItem so items line up even when the title is short.
 */
val itemMinHeight: Dp = AppLayout.settings.rowMinHeight

/**
 * At 12 dp this is rounder than cornerMedium at 10 dp; focusShapeForStyle and SettingsNavItem
 * choose between these by style.
 */
val cornerSmall = RoundedCornerShape(12.dp)

val cornerMedium = RoundedCornerShape(10.dp)

/**
 * Clips the translucent content card in the ordinal-2 branch of SettingsGroup.
 */
val cornerLarge = RoundedCornerShape(16.dp)

// ── SettingsCard ────────────────────────────────────────────────────

@Composable
fun SettingsCard(
    title: String,
    subtitle: String?,
    description: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {},
    enabled: Boolean = true,
    trailingIcon: ImageVector? = TrailingArrowIcon,
    leadingIcon: ImageVector? = null,
    leadingIconTint: Color = LocalAppColors.current.textPrimary,
    secondaryIcon: ImageVector? = null,
    iconRes: Int? = null,
    iconSize: Dp = AppSpacing.huge,
    trailingIconTint: Color = LocalAppColors.current.textSecondary
) {
    // A disabled card is drawn at 40% opacity; this factor is applied to every text colour, icon
    // tint, the image alpha and the classic focus stroke.
    val contentAlpha = if (enabled) 1f else 0.4f
    var isFocused by remember { mutableStateOf(false) }
    val modern = isModernStyle()
    val colors = LocalAppColors.current
    // canFocus = enabled keeps D-pad focus off a disabled card and semantics marks it disabled for
    // accessibility; the guarded onClick still ignores any click that reaches it. The outer
    // vertical padding sits outside the Surface, so it spaces rows apart rather than enlarging the
    // highlighted area.
    Surface(
        onClick = { if (enabled) onClick() },
        modifier = modifier
            .padding(top = AppSpacing.extraSmall, bottom = AppSpacing.extraSmall)
            .fillMaxWidth()
            .focusProperties { canFocus = enabled }
            .semantics(mergeDescendants = false) { if (!enabled) disabled() }
            .onFocusChanged { state ->
                isFocused = state.isFocused
                // Fires only on gaining focus, not on losing it, so callers can use it to track
                // the currently focused row.
                if (state.isFocused) onFocused()
            },
        shape = ClickableSurfaceDefaults.shape(shape = focusShapeForStyle()),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (modern) Color.Transparent else colors.background,
            focusedContainerColor = if (modern) selectedContainerColor() else colors.background
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = if (modern) {
            // Modern styles show no border at all; focus shows only through focusedContainerColor
            // from selectedContainerColor.
            ClickableSurfaceDefaults.border(border = Border.None, focusedBorder = Border.None)
        } else {
            // Classic keeps the container equal to the background in both states, so the
            // focus-border stroke is the only focus cue; the unfocused border stays at the Surface
            // default.
            ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, contentAlpha),
                    shape = RoundedCornerShape(itemCornerRadius)
                )
            )
        }
    ) {
        // Horizontal spacing is uniform, so hidden optional icons leave no gaps behind.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.large, vertical = AppSpacing.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)
        ) {
            // iconRes takes precedence over leadingIcon, so at most one leading graphic is drawn.
            // The image is faded with the alpha modifier because it has no tint, whereas the
            // vector Icon is faded through its tint colour.
            if (iconRes != null) {
                Image(
                    painter = loadIconPainter(iconRes, iconSize),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize).alpha(contentAlpha)
                )
            } else if (leadingIcon != null) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = leadingIconTint.copy(alpha = contentAlpha)
                )
            }
            // weight(1f) gives the text column all width left after the icons, pushing secondary
            // and trailing icons to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.extraSmall)
            ) {
                Text(
                    text = title,
                    color = colors.textPrimary.copy(alpha = contentAlpha),
                    style = MaterialTheme.typography.titleMedium
                )
                // A null or blank subtitle is omitted entirely, so it adds no empty line and no
                // extra spacing.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        color = colors.textSecondary.copy(alpha = contentAlpha),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (!description.isNullOrBlank()) {
                    Text(
                        text = description,
                        color = colors.textTertiary.copy(alpha = contentAlpha),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The secondary icon sits left of the trailing icon and shares trailingIconTint with
            // it.
            if (secondaryIcon != null) {
                Icon(
                    imageVector = secondaryIcon,
                    contentDescription = null,
                    tint = trailingIconTint.copy(alpha = contentAlpha)
                )
            }
            // Defaults to TrailingArrowIcon; callers pass null to drop the arrow.
            if (trailingIcon != null) {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    tint = trailingIconTint.copy(alpha = contentAlpha)
                )
            }
        }
    }
}

// ── SettingsChip ────────────────────────────────────────────────────

@Composable
fun SettingsChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {}
) {
    // Read by the label colour below, so a focused chip shows primary text even when not selected.
    var isFocused by remember { mutableStateOf(false) }
    val modern = isModernStyle()
    val colors = LocalAppColors.current
    // Unfocused fill: modern selected uses accent at 18%, modern unselected is transparent,
    // classic selected uses secondary at 20% and classic unselected matches the background.
    val containerColor = if (modern && selected) {
        colors.accent.copy(alpha = 0.18f)
    } else if (modern) {
        Color.Transparent
    } else if (selected) {
        colors.secondary.copy(alpha = 0.2f)
    } else {
        colors.background
    }
    // In modern styles the focused fill ignores selection and always comes from
    // selectedContainerColor. In classic, focus leaves the fill unchanged, so the border has to
    // show focus.
    val focusedContainerColor = if (modern) {
        selectedContainerColor()
    } else if (selected) {
        colors.secondary.copy(alpha = 0.2f)
    } else {
        colors.background
    }
    // Modern chips get a 60% accent border only when selected, and the same border in both states.
    // Focusing an unselected chip therefore adds no border, only the focused fill.
    val border = if (modern) {
        val selectedBorder = if (selected) {
            Border(
                border = BorderStroke(AppSpacing.borderWidth, colors.accent.copy(alpha = 0.6f)),
                shape = RoundedCornerShape(itemCornerRadius)
            )
        } else {
            Border.None
        }
        val focusedBorder = if (selected) {
            Border(
                border = BorderStroke(AppSpacing.borderWidth, colors.accent.copy(alpha = 0.6f)),
                shape = RoundedCornerShape(itemCornerRadius)
            )
        } else {
            Border.None
        }
        ClickableSurfaceDefaults.border(border = selectedBorder, focusedBorder = focusedBorder)
    } else {
        // Classic selected chips carry the full-alpha focus stroke even when unfocused, and focus
        // always adds that same stroke. A focused chip and a selected chip therefore look alike in
        // classic style.
        val selectedBorder = if (selected) {
            Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.borderWidth, 1f),
                shape = RoundedCornerShape(itemCornerRadius)
            )
        } else {
            Border.None
        }
        ClickableSurfaceDefaults.border(
            border = selectedBorder,
            focusedBorder = Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.borderWidth, 1f),
                shape = RoundedCornerShape(itemCornerRadius)
            )
        )
    }
    // Unlike SettingsCard this chip has no enabled flag, so it is always focusable and clickable.
    Surface(
        onClick = onClick,
        modifier = modifier.onFocusChanged { state ->
            isFocused = state.isFocused
            if (state.isFocused) onFocused()
        },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(itemCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = containerColor,
            focusedContainerColor = focusedContainerColor
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = border
    ) {
        // Label text is primary when selected or focused and secondary otherwise.
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = AppSpacing.large, vertical = AppSpacing.small),
            color = if (selected || isFocused) colors.textPrimary else colors.textSecondary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

// ── SettingsHeader ──────────────────────────────────────────────────

@Composable
fun SettingsHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Layout is chosen by the style's ordinal, not by enum constant, so reordering SettingsUiStyle
    // changes which header appears. An ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
    val style = LocalSettingsUiStyle.current
    // Branches follow the declaration order of SettingsUiStyle.
    when (style.ordinal) {
        // Largest title, SemiBold headlineLarge, indented by the small spacing.
        2 -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = AppSpacing.small, bottom = AppSpacing.medium),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.small)
            ) {
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.SemiBold)
                )
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Plain variant with no padding and a 6 dp gap between title and subtitle.
        0 -> {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = MaterialTheme.typography.headlineMedium
                )
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // SemiBold title over a 28 by 3 dp accent bar, with the subtitle in the dimmer tertiary
        // colour.
        1 -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = AppSpacing.large, bottom = AppSpacing.medium),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
            ) {
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                // Accent bar under the title
                Box(
                    modifier = Modifier
                        .width(28.dp)
                        .height(3.dp)
                        .clip(RoundedCornerShape(itemCornerRadius))
                        .background(AppTheme.colors.accent)
                )
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textTertiary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

// ── SettingsButton ──────────────────────────────────────────────────

@Composable
fun SettingsButton(
    text: String,
    onClick: () -> Unit,
    primary: Boolean = false,
    enabled: Boolean = true
) {
    // A primary button fills with focusBackground and any other with backgroundCard; text is
    // textPrimary either way.
    val containerColor = if (primary) {
        LocalAppColors.current.focusBackground
    } else {
        LocalAppColors.current.backgroundCard
    }
    // Only container and content colours are set, so the focused, pressed and disabled looks come
    // from the TV Button defaults.
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.colors(
            containerColor = containerColor,
            contentColor = LocalAppColors.current.textPrimary
        )
    ) {
        Text(text = text)
    }
}

// ── SettingsActionRow ───────────────────────────────────────────────

@Composable
fun SettingsActionRow(
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    content: @Composable RowScope.() -> Unit
) {
    // spacedBy with an alignment packs the children to that side with medium gaps between them;
    // the default End places buttons at the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium, horizontalAlignment),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

// ── SettingsGroup ───────────────────────────────────────────────────

@Composable
fun SettingsGroup(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Uses the same ordinal-to-layout scheme as SettingsHeader, including the exception for
    // unknown ordinals.
    val style = LocalSettingsUiStyle.current
    // Branches follow the declaration order of SettingsUiStyle.
    when (style.ordinal) {
        // Title and subtitle sit outside the card, indented, and only the content goes inside a
        // rounded card at 55% backgroundCard opacity.
        2 -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = AppSpacing.small),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
            ) {
                if (!title.isNullOrBlank()) {
                    // Locale.ROOT makes the upper-casing independent of the device locale, so
                    // letters such as "i" map the same way on every device.
                    Text(
                        text = title.uppercase(Locale.ROOT),
                        modifier = Modifier.padding(start = AppSpacing.extraLarge),
                        color = AppTheme.colors.textTertiary,
                        letterSpacing = 1.2.sp,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(start = AppSpacing.extraLarge),
                        color = AppTheme.colors.textTertiary.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Content is handed to this inner Column, so its children get the extra-small
                // spacing of the card rather than the outer medium spacing.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(cornerLarge)
                        .background(AppTheme.colors.backgroundCard.copy(alpha = 0.55f))
                        .padding(AppSpacing.medium),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.extraSmall),
                    content = content
                )
            }
        }
        // The whole group, title included, is one bordered card with 14 dp inner padding and 10 dp
        // between children.
        0 -> {
            val shape = RoundedCornerShape(cardCornerRadius)
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(AppTheme.colors.backgroundCard)
                    .border(AppSpacing.borderWidth, AppTheme.colors.border, shape)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                if (!title.isNullOrBlank()) {
                    Text(
                        text = title,
                        color = AppTheme.colors.textPrimary,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        color = AppTheme.colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                content()
            }
        }
        // No card or background; only an upper-cased caption over the content, which is placed
        // directly in this Column.
        1 -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = AppSpacing.small),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.small)
            ) {
                if (!title.isNullOrBlank()) {
                    Text(
                        text = title.uppercase(Locale.ROOT),
                        modifier = Modifier.padding(start = 14.dp),
                        color = AppTheme.colors.textTertiary,
                        letterSpacing = 1.4.sp,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(start = 14.dp),
                        color = AppTheme.colors.textTertiary.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                content()
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

// ── MultiSelectDialog ───────────────────────────────────────────────

@Composable
fun <T> MultiSelectDialog(
    title: String,
    options: ArrayList<SettingsOption<T>>,
    selectedValues: List<T>,
    onValuesSelected: (List<T>) -> Unit,
    onDismiss: () -> Unit,
    width: Dp,
    height: Dp
) {
    // A single requester, attached below only to the chip at initialIndex.
    val focusRequester = remember { FocusRequester() }
    // The local selection is a snapshot-state list, so toggling recomposes the chips. Keying on
    // selectedValues resets it whenever the caller passes a list that is not equal to the previous
    // one. Lists compare by content, so echoing back the same values keeps the current state.
    val selected = remember(selectedValues) {
        mutableStateListOf<T>().apply { addAll(selectedValues) }
    }
    // indexOfFirst returns -1 when nothing is selected, and coerceAtLeast(0) turns that into the
    // first option. Example: options A, B, C with selectedValues [C] gives index 2, while an empty
    // selection gives 0.
    val initialIndex = options.indexOfFirst { selectedValues.contains(it.value) }.coerceAtLeast(0)
    // The index only sets the starting scroll position when the state is first created, so the
    // initial chip is already composed when focus is requested.
    val listState = rememberLazyListState(initialIndex)
    // Re-runs whenever initialIndex changes. If the caller feeds the new selection back and the
    // first selected option moves, focus jumps to that option.
    LaunchedEffect(initialIndex) {
        focusRequester.requestFocus()
    }
    // The dialog gets no subtitle, and the LazyColumn does its own scrolling within the
    // heightIn(max = height) bound.
    AppDialog(onDismiss, title, null, width, scrollable = false) {
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = height),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.extraSmall)
        ) {
            // isSelected is recomputed from the state list on every recomposition of an item, so
            // the chip reflects toggles right away.
            itemsIndexed(options) { index, option ->
                val isSelected = selected.contains(option.value)
                // Each click adds or removes that option's value and then reports a copied List of
                // the whole selection, not the change. remove drops one occurrence, so a value
                // listed twice in selectedValues needs two clicks to clear.
                SettingsChip(
                    label = option.label,
                    selected = isSelected,
                    onClick = {
                        if (isSelected) selected.remove(option.value) else selected.add(option.value)
                        onValuesSelected(selected.toList())
                    },
                    modifier = if (index == initialIndex) {
                        // Only this chip carries the requester that the LaunchedEffect focuses.
                        Modifier.fillMaxWidth().focusRequester(focusRequester)
                    } else {
                        Modifier.fillMaxWidth()
                    }
                )
            }
        }
    }
}

// ── SettingsNavItem ─────────────────────────────────────────────────

@Composable
fun SettingsNavItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester?,
    onFocused: (() -> Unit)?,
    icon: ImageVector?,
    onFocusedPosition: ((LayoutCoordinates) -> Unit)?
) {
    // Read by the content colour and by onGloballyPositioned to decide whether to report a new
    // position.
    var isFocused by remember { mutableStateOf(false) }
    // Last measured position, kept so it can be reported at the moment focus arrives.
    var layoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // A non-null position callback means the caller draws its own focus highlight, which changes
    // the focused fill below.
    val reportsPosition = onFocusedPosition != null
    val modern = isModernStyle()
    val shape = if (modern) cornerSmall else RoundedCornerShape(itemCornerRadius)
    val colors = LocalAppColors.current
    // The requester is attached only when given, so callers can target this item for programmatic
    // focus.
    val baseModifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier
    val containerColor = if (modern) {
        Color.Transparent
    } else if (selected) {
        colors.backgroundCard
    } else {
        colors.background
    }
    // An external indicator draws the focus highlight when the position is reported
    val focusedContainerColor = if (reportsPosition) {
        Color.Transparent
    } else if (modern) {
        selectedContainerColor()
    } else {
        colors.backgroundCard
    }
    // Modern items show no borders. Classic selected items carry the thin focus stroke, and focus
    // always swaps in the thicker extra-small stroke.
    val border = if (modern) {
        ClickableSurfaceDefaults.border(border = Border.None, focusedBorder = Border.None)
    } else {
        val selectedBorder = if (selected) {
            Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.borderWidth, 1f),
                shape = RoundedCornerShape(itemCornerRadius)
            )
        } else {
            Border.None
        }
        ClickableSurfaceDefaults.border(
            border = selectedBorder,
            focusedBorder = Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 1f),
                shape = RoundedCornerShape(itemCornerRadius)
            )
        )
    }
    // Modifier order matters: the requester comes first, then outer padding, then layout and focus
    // observers.
    Surface(
        onClick = onClick,
        modifier = baseModifier
            .padding(top = AppSpacing.extraSmall, bottom = AppSpacing.extraSmall)
            .fillMaxWidth()
            .heightIn(min = itemMinHeight)
            .onGloballyPositioned { coordinates ->
                layoutCoordinates = coordinates
                // Reports again on every placement while focused, so an external indicator follows
                // the item when the list scrolls or the item resizes.
                if (isFocused) onFocusedPosition?.invoke(coordinates)
            }
            .onFocusChanged { state ->
                isFocused = state.isFocused
                if (state.isFocused) {
                    onFocused?.invoke()
                    // Coordinates are null before the first layout pass. In that case nothing is
                    // reported here and the next onGloballyPositioned call reports instead.
                    layoutCoordinates?.let { onFocusedPosition?.invoke(it) }
                }
            },
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = containerColor,
            focusedContainerColor = focusedContainerColor
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = border
    ) {
        // Text and icon are primary when selected or focused and secondary otherwise.
        val contentColor = if (selected || isFocused) colors.textPrimary else colors.textSecondary
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.medium, vertical = AppSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)
        ) {
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = null, tint = contentColor)
            }
            // Modern styles bold the selected item; null falls back to the typography weight.
            Text(
                text = title,
                color = contentColor,
                fontWeight = if (modern && selected) FontWeight.SemiBold else null,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

// ── SingleSelectDialog ──────────────────────────────────────────────

@Composable
fun <T> SingleSelectDialog(
    title: String,
    options: List<SettingsOption<T>>,
    selectedValue: T,
    onOptionSelected: (T) -> Unit,
    onDismiss: () -> Unit,
    subtitle: String? = null,
    width: Dp,
    height: Dp
) {
    // Attached only to the chip at initialIndex.
    val focusRequester = remember { FocusRequester() }
    // Matches with ==, so T needs meaningful equality. If selectedValue is not among the options,
    // the first chip gets focus but no chip is shown as selected.
    val initialIndex = options.indexOfFirst { it.value == selectedValue }.coerceAtLeast(0)
    val listState = rememberLazyListState(initialIndex)
    LaunchedEffect(initialIndex) {
        focusRequester.requestFocus()
    }
    // Unlike MultiSelectDialog this passes a subtitle through to the dialog.
    AppDialog(onDismiss, title, subtitle, width, scrollable = false) {
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = height),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.extraSmall)
        ) {
            // A click only reports the chosen value. The selected mark moves only when the caller
            // recomposes with a new selectedValue.
            itemsIndexed(options) { index, option ->
                SettingsChip(
                    label = option.label,
                    selected = option.value == selectedValue,
                    onClick = { onOptionSelected(option.value) },
                    modifier = if (index == initialIndex) {
                        Modifier.fillMaxWidth().focusRequester(focusRequester)
                    } else {
                        Modifier.fillMaxWidth()
                    }
                )
            }
        }
    }
}

// ── SettingsSection ─────────────────────────────────────────────────

@Composable
fun SettingsSection(
    title: String,
    subtitle: String,
    expanded: Boolean = true,
    content: @Composable () -> Unit
) {
    // Fills the screen with screen padding around the panel.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppSpacing.screenPadding, vertical = AppSpacing.huge)
    ) {
        // expanded maps onto SettingsContainer's focusable flag, which in the shown code only
        // chooses between the bordered classic panel and plain padding.
        SettingsContainer(Modifier.fillMaxSize(), focusable = expanded) {
            // The header renders first and the caller's content follows, sharing the medium
            // spacing.
            Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
                SettingsHeader(title = title, subtitle = subtitle)
                content()
            }
        }
    }
}

// ── SettingsDot ─────────────────────────────────────────────────────

@Composable
fun SettingsDot(selected: Boolean, enabled: Boolean) {
    // A disabled switch is drawn at 35% opacity, which multiplies into both track and thumb
    // colours.
    val alpha = if (enabled) 1f else 0.35f
    val modern = isModernStyle()
    val colors = LocalAppColors.current
    // Track colour: modern selected uses accent at 90%, classic selected accent at 35%, and
    // unselected uses the border colour. Example: disabled modern selected gives 0.9 × 0.35 =
    // 0.315 alpha.
    val trackColor = if (modern && selected) {
        colors.accent.copy(alpha = 0.9f * alpha)
    } else if (selected) {
        colors.accent.copy(alpha = 0.35f * alpha)
    } else {
        colors.border.copy(alpha = alpha)
    }
    // A modern selected thumb uses onAccent to contrast with the strong accent track; every other
    // case uses white.
    val thumbColor = if (modern && selected) {
        colors.onAccent.copy(alpha = alpha)
    } else {
        Color.White.copy(alpha = alpha)
    }
    // A 46 dp track with extra-small inner padding. The thumb's alignment, end when selected and
    // start otherwise, is what shows the on/off state.
    Box(
        modifier = Modifier
            .width(46.dp)
            .height(AppSpacing.huge)
            .clip(RoundedCornerShape(itemCornerRadius))
            .background(trackColor)
            .padding(AppSpacing.extraSmall),
        contentAlignment = if (selected) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // 20 dp circular thumb.
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(thumbColor)
        )
    }
}

// ── SettingsSwitch ──────────────────────────────────────────────────

@Composable
fun SettingsSwitch(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {},
    enabled: Boolean = true
) {
    // Same disabled dimming as SettingsCard: 40% for text and for the classic focus stroke.
    val contentAlpha = if (enabled) 1f else 0.4f
    var isFocused by remember { mutableStateOf(false) }
    val modern = isModernStyle()
    val colors = LocalAppColors.current
    // Mirrors SettingsCard's focus, colour and border rules, but has no outer vertical padding and
    // enforces a 62 dp minimum height instead.
    Surface(
        onClick = { if (enabled) onToggle() },
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 62.dp)
            .focusProperties { canFocus = enabled }
            .semantics(mergeDescendants = false) { if (!enabled) disabled() }
            .onFocusChanged { state ->
                isFocused = state.isFocused
                if (state.isFocused) onFocused()
            },
        shape = ClickableSurfaceDefaults.shape(shape = focusShapeForStyle()),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (modern) Color.Transparent else colors.background,
            focusedContainerColor = if (modern) selectedContainerColor() else colors.background
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = if (modern) {
            ClickableSurfaceDefaults.border(border = Border.None, focusedBorder = Border.None)
        } else {
            ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, contentAlpha),
                    shape = RoundedCornerShape(itemCornerRadius)
                )
            )
        }
    ) {
        // Vertical padding is small rather than medium because the minimum height already gives
        // the row its size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.large, vertical = AppSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)
        ) {
            // weight(1f) pushes the switch graphic to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.extraSmall)
            ) {
                Text(
                    text = title,
                    color = colors.textPrimary.copy(alpha = contentAlpha),
                    style = MaterialTheme.typography.titleMedium
                )
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        color = colors.textSecondary.copy(alpha = contentAlpha),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The dot draws the state only. Toggling comes from clicking the whole row through
            // onToggle, and checked must be updated by the caller.
            SettingsDot(selected = checked, enabled = enabled)
        }
    }
}

// ── TopBarTab ───────────────────────────────────────────────────────

@Composable
fun TopBarTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester?,
    onFocused: (() -> Unit)?,
    icon: ImageVector?,
    onFocusedPosition: ((LayoutCoordinates) -> Unit)?
) {
    // Drives the animated content colour and gates position reports.
    var isFocused by remember { mutableStateOf(false) }
    // Last placement, reported when focus arrives.
    var layoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // When true the focused fill is transparent so an external indicator can show through.
    val reportsPosition = onFocusedPosition != null
    val colors = LocalAppColors.current
    val baseModifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier
    // Focus outranks selection: a focused tab uses onAccent to contrast with the accent fill, then
    // selected uses primary and otherwise secondary. The text stays onAccent even when an external
    // indicator replaces the fill.
    val targetColor = if (isFocused) {
        colors.onAccent
    } else if (selected) {
        colors.textPrimary
    } else {
        colors.textSecondary
    }
    // Colour changes ease over 250 ms instead of snapping as focus moves across tabs.
    val contentColor = animateColorAsState(
        targetValue = targetColor,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "topBarTabContentColor"
    )
    // A selected tab gets an 18% accent fill, and focus gets a solid accent fill unless the
    // position is reported.
    Surface(
        onClick = onClick,
        modifier = baseModifier
            .onGloballyPositioned { coordinates ->
                layoutCoordinates = coordinates
                // Reports each new placement while focused so an external indicator tracks the
                // tab.
                if (isFocused) onFocusedPosition?.invoke(coordinates)
            }
            .onFocusChanged { state ->
                isFocused = state.isFocused
                if (state.isFocused) {
                    onFocused?.invoke()
                    // Nothing is reported if no layout has happened yet; the next placement covers
                    // it.
                    layoutCoordinates?.let { onFocusedPosition?.invoke(it) }
                }
            },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(itemCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) colors.accent.copy(alpha = 0.18f) else Color.Transparent,
            // An external indicator draws the focus highlight when the position is reported
            focusedContainerColor = if (reportsPosition) Color.Transparent else colors.accent
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = ClickableSurfaceDefaults.border(border = Border.None, focusedBorder = Border.None)
    ) {
        // Tabs size to their content rather than filling width, unlike SettingsNavItem.
        Row(
            modifier = Modifier.padding(horizontal = AppSpacing.large, vertical = AppSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
        ) {
            // The icon and the label share the animated colour.
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = null, tint = contentColor.value)
            }
            // Selected tabs are bold in every style.
            Text(
                text = title,
                color = contentColor.value,
                fontWeight = if (selected) FontWeight.SemiBold else null,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

// ── SettingsContainer ───────────────────────────────────────────────

@Composable
fun SettingsContainer(
    modifier: Modifier = Modifier,
    focusable: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // The panel look depends on both the style and the focusable flag.
    val modern = isModernStyle()
    // Only classic style with focusable = true gets the elevated, bordered panel; every other case
    // gets plain padding.
    if (!modern && focusable) {
        val shape = RoundedCornerShape(panelCornerRadius)
        // Clip and background share the panel shape, with 20 dp of padding inside the border.
        Box(
            modifier = modifier
                .clip(shape)
                .background(LocalAppColors.current.backgroundElevated)
                .border(AppSpacing.borderWidth, LocalAppColors.current.border, shape)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    } else {
        // Plain variant with no background or border.
        Box(
            modifier = modifier.padding(horizontal = AppSpacing.large, vertical = AppSpacing.medium),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }
}

/** True when settings screens should render in Modern mode (HORIZON/ZEN) instead of classic. */
@Composable
fun isModernStyle(): Boolean {
    // Compares against CLASSIC only, so any other style counts as modern.
    return LocalSettingsUiStyle.current != SettingsUiStyle.CLASSIC
}

/**
 * Builds a Coil painter for a drawable resource, decoded at the requested size converted to
 * pixels.
 */
@Composable
fun loadIconPainter(resId: Int, size: Dp = 24.dp): AsyncImagePainter {
    val context: Context = LocalContext.current
    // Converts dp to whole pixels for the current density; for example 24 dp at density 2.0 gives
    // 48 px.
    val sizePx = with(LocalDensity.current) { size.roundToPx() }
    // The request is rebuilt only when the resource, context or pixel size changes, so
    // recompositions reuse it.
    val request = remember(resId, context, sizePx) {
        ImageRequest.Builder(context)
            .data(resId)
            .size(sizePx)
            .crossfade(0)
            .build()
    }
    // The painter loads asynchronously, so the Image may draw nothing until decoding finishes.
    return rememberAsyncImagePainter(request)
}

/**
 * The focused fill in modern styles: HORIZON uses primary text at 10% opacity, and every other
 * style uses focusBackground.
 */
@Composable
fun selectedContainerColor(): Color {
    return when (LocalSettingsUiStyle.current) {
        SettingsUiStyle.HORIZON -> LocalAppColors.current.textPrimary.copy(alpha = 0.1f)
        else -> LocalAppColors.current.focusBackground
    }
}

/** Restores focus to [fallbackOption] when focus enters this group. */
fun Modifier.focusRestorerGroup(fallbackOption: FocusRequester): Modifier {
    // focusRestorer returns focus to the previously focused child when focus re-enters, using
    // fallbackOption when there is none. focusGroup makes the modified element a single unit for
    // focus search.
    return this.focusRestorer(fallbackOption).focusGroup()
}

/**
 * Focus shape per style. Unlike SettingsHeader and SettingsGroup this matches enum constants, so
 * it stays correct if SettingsUiStyle is reordered.
 */
@Composable
fun focusShapeForStyle(): RoundedCornerShape {
    // Exhaustive over the three styles, so adding a style to SettingsUiStyle fails compilation
    // here until it is handled.
    return when (LocalSettingsUiStyle.current) {
        SettingsUiStyle.HORIZON -> cornerMedium
        SettingsUiStyle.CLASSIC -> RoundedCornerShape(itemCornerRadius)
        SettingsUiStyle.ZEN -> cornerSmall
    }
}
