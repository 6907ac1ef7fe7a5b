/*
 * Builds the update UI for TV: a banner showing the version, file size, download status and action
 * buttons, plus two dialogs. The banner reads everything from an UpdateUiState and a
 * DownloadRequest. It passes an animated progress State into ProgressBannerDrawer for its
 * background, and hands every choice back through callbacks instead of acting itself. The
 * release-notes dialog takes focus on entry and turns D-pad up and down into half-page scrolls.
 */
@file:JvmName("UpdateComponentsKt")

package app.update.ui

import android.text.format.Formatter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.OutlinedButton
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import app.ui.components.AppDialog
import app.gradient.Gradients
import app.autoplay.AddonIcons
import androidx.compose.material.icons.filled.Info
import app.ui.theme.AppRadius
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTheme
import app.ui.theme.ThemePalettes
import app.update.model.DownloadRequest
import app.update.UpdateUiState
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CustomThemeColors
import com.richflix.tv.R
import kotlin.ranges.coerceIn
import kotlinx.coroutines.launch

/**
 * Holds no update state of its own: every shown value is re-read from state and update on
 * recomposition. The optional focusRequester is attached only to the main action button.
 */
@Composable
fun UpdateBanner(
    state: UpdateUiState,
    update: DownloadRequest,
    onDownload: () -> Unit,
    onInstall: () -> Unit,
    onShowReleaseNotes: () -> Unit,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester?,
) {
    val context = LocalContext.current
    val downloading = state.isDownloading
    val downloadedFilePath = state.downloadedFile?.path
    val error = state.error
    val progress = state.downloadProgress

    // The target is 0 unless a download is running with a known fraction, so finishing, failing or
    // an indeterminate download animate the bar back to empty over 180 ms. Clamping to 0..1 keeps
    // the drawer within the banner's width.
    val animatedProgress = animateFloatAsState(
        targetValue = (if (downloading && progress != null) progress else 0f).coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 180),
        label = "updateBannerProgress",
    )

    val bannerBackground = LocalAppColors.current.surface
    val isWhiteTheme = LocalAppTheme.current == AppTheme.WHITE
    // CustomThemeColors.default is passed whatever the current theme is, so the gradient depends
    // only on that theme.
    val progressBrush = Gradients.fromPalette(
        ThemePalettes.forTheme(LocalAppTheme.current, CustomThemeColors.default)
    )
    // On the white theme the gradient bar is drawn at 18% opacity, and statusColor below also
    // special-cases that theme while downloading.
    val progressAlpha = if (isWhiteTheme) 0.18f else 1f
    val remainderColor = LocalAppColors.current.border

    // Branches are checked in order, so an error wins even during a download or after a file
    // exists. For example, progress 0.427 gives (42.7).toInt() = 42 percent, clamped to 0..100
    // because progress itself is unclamped here. With no fraction yet, the preparing text shows.
    val status = when {
        error != null -> error
        downloading && progress != null -> {
            val pct = (progress * 100).toInt().coerceIn(0, 100)
            stringResource(R.string.update_downloading_progress, pct)
        }
        downloading -> stringResource(R.string.update_preparing_download)
        downloadedFilePath != null -> stringResource(R.string.update_download_complete)
        else -> stringResource(R.string.update_available)
    }

    // listOfNotNull drops a missing version or size, so with only one of them there is no stray
    // separator, and with neither the title line is empty.
    val sizeText = listOfNotNull(
        update.versionName,
        update.fileSizeBytes?.let { Formatter.formatShortFileSize(context, it) }
    ).joinToString(" • ")

    val baseModifier = Modifier.fillMaxWidth()
    val bannerModifier = baseModifier.drawBehind(
        remember(bannerBackground, animatedProgress, progressBrush, progressAlpha, remainderColor) {
            ProgressBannerDrawer(
                backgroundColor = bannerBackground,
                progressBrush = progressBrush,
                progressAlpha = progressAlpha,
                remainderColor = remainderColor,
                progress = animatedProgress,
            )
        }
    )

    Box(
        modifier = bannerModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp)
                .padding(horizontal = 32.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.CloudDownload,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = LocalAppColors.current.textPrimary,
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Forced left-to-right so the version and size keep their order in right-to-left
                // locales.
                Text(
                    text = sizeText,
                    style = MaterialTheme.typography.titleMedium.copy(textDirection = TextDirection.Ltr),
                    color = LocalAppColors.current.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // During a download the text is drawn over the gradient bar and uses onAccent,
                // except on the white theme. There the bar is at 18% opacity, so textPrimary is
                // used.
                val statusColor = when {
                    error != null -> LocalAppColors.current.error
                    downloading && isWhiteTheme -> LocalAppColors.current.textPrimary
                    downloading -> LocalAppColors.current.onAccent
                    else -> LocalAppColors.current.textSecondary
                }
                Text(
                    text = status,
                    style = MaterialTheme.typography.bodyMedium,
                    color = statusColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Disabled when the notes are empty or whitespace only, so this button cannot open the
            // dialog with nothing in it.
            ActionButton(
                icon = Icons.Filled.Info,
                text = stringResource(R.string.update_release_notes),
                onClick = onShowReleaseNotes,
                enabled = update.releaseNotes.isNotBlank(),
            )

            val whiteAccent = LocalAppColors.current.accent
            // A downloaded file takes priority, so a click installs it rather than downloading
            // again. While downloading, the button stays enabled but its click does nothing. It is
            // disabled only when no file exists, nothing is downloading and no update is reported.
            Button(
                onClick = {
                    if (state.downloadedFile != null) {
                        onInstall()
                    } else if (!downloading) {
                        onDownload()
                    }
                },
                modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
                enabled = downloading || downloadedFilePath != null || state.isUpdateAvailable,
                shape = ButtonDefaults.shape(shape = CircleShape),
                colors = ButtonDefaults.colors(
                    containerColor = whiteAccent,
                    contentColor = LocalAppColors.current.onAccent,
                    focusedContainerColor = LocalAppColors.current.accentFocused,
                    focusedContentColor = LocalAppColors.current.onAccentFocused,
                ),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 10.dp),
            ) {
                // Its Downloading…/Install/Retry/Download label is the first commit's app.account.ScreenLambda kind 22.
                app.account.ScreenLambda(state, 22)(this, currentComposer, 0)
            }

            // Removed rather than disabled during a download, so the row has one button fewer
            // while progress shows.
            if (!downloading) {
                ActionButton(
                    icon = AddonIcons.close(),
                    text = stringResource(R.string.update_close),
                    onClick = onDismiss,
                )
            }
        }
    }

}
/**
 * A 44dp circular icon-only button; the text is never drawn and serves only as the icon's content
 * description. When focused, it switches to the accent color and gains a 2dp focus-colored ring.
 */
@Composable
fun ActionButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.size(44.dp),
        enabled = enabled,
        shape = OutlinedButtonDefaults.shape(shape = CircleShape),
        colors = OutlinedButtonDefaults.colors(
            containerColor = LocalAppColors.current.surfaceVariant,
            contentColor = LocalAppColors.current.textPrimary,
            focusedContainerColor = LocalAppColors.current.accent,
            focusedContentColor = LocalAppColors.current.onAccent,
        ),
        border = OutlinedButtonDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, LocalAppColors.current.focusBorder),
                shape = CircleShape,
            ),
        ),
    ) {
        Icon(imageVector = icon, contentDescription = text)
    }
}

/**
 * The dialog's own scrolling is turned off; instead, the notes box scrolls itself and is
 * focusable, so the D-pad can move it.
 */
@Composable
internal fun ReleaseNotesDialog(
    update: DownloadRequest,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    var isFocused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(AppRadius.medium)
    val accent = LocalAppColors.current.focusBorder
    // Keyed on the version name, so focus is requested on entry and again if the dialog is reused
    // for another version, letting key events reach the notes box at once.
    LaunchedEffect(update.versionName) {
        focusRequester.requestFocus()
    }

    AppDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.update_release_notes),
        subtitle = update.title,
        width = 680.dp,
        scrollable = false,
    ) {
        // Modifier order matters here. focusRequester and onFocusChanged come before focusable, so
        // they track this box's focus. The key handler sees events before children do. The border
        // comes before verticalScroll, so the outline stays fixed while the text moves.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused }
                // Scrolls the notes with the D-pad while the box is focused
                .onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                    // Only key-down reaches this point, so one press scrolls once. Each press
                    // moves half the visible height, for example 300px for a 600px viewport.
                    val step = scrollState.viewportSize / 2f
                    when (event.key) {
                        // A press is consumed only if the notes can still move that way; at either
                        // end, false lets focus navigation take the key.
                        Key.DirectionDown -> if (scrollState.canScrollForward) {
                            scope.launch { scrollState.animateScrollBy(step) }
                            true
                        } else {
                            false
                        }
                        Key.DirectionUp -> if (scrollState.canScrollBackward) {
                            scope.launch { scrollState.animateScrollBy(-step) }
                            true
                        } else {
                            false
                        }
                        else -> false
                    }
                }
                .focusable()
                .border(
                    width = 2.dp,
                    color = if (isFocused) accent else Color.Transparent,
                    shape = shape,
                )
                .verticalScroll(scrollState),
        ) {
            Text(
                text = update.releaseNotes,
            )
        }
    }
}

/**
 * The first button takes focus on entry and calls onOpenSettings. The second button, and
 * dismissing the dialog itself, call onDismiss.
 */
@Composable
internal fun UnknownSourcesDialog(
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    AppDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.update_title),
        subtitle = stringResource(R.string.update_unknown_sources),
        width = 560.dp,
        scrollable = false,
    ) {
        Row {
            Button(
                onClick = onOpenSettings,
                modifier = Modifier.focusRequester(focusRequester),
            ) {
                Text(text = stringResource(R.string.update_open_settings))
            }
            Button(onClick = onDismiss) {
                Text(text = stringResource(R.string.update_close))
            }
        }
    }
}
