/*
 * Draws two screens. The first is a full-screen loading overlay, stacked as a black base, an
 * optional backdrop image, a darkening scrim, a centered logo, title or spinner, and an optional
 * block below it with a message, a subtitle and a progress bar. When progress is known, the logo
 * mode shows it by clipping a second copy of the logo left to right. When progress is null, it
 * applies a looping scale pulse to the logo instead. The caller owns the logoLoaded state, which
 * is set once the logo image loads. The second screen is the content of a repository-URL card:
 * clicking its surface enables a text field, and both the keyboard Done action and the button hide
 * the keyboard, clear focus, end editing and then call onAdd.
 */
package app.player

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.LoadingSpinner
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.richflix.tv.R

@Composable
internal fun LoadingOverlayContent(
    backdropUrl: String?,
    logoUrl: String?,
    progress: Float?,
    showLogo: Boolean,
    message: String?,
    subtitle: String?,
    title: String?,
    logoLoaded: MutableState<Boolean>
) {
    val context = LocalContext.current
    val logoAlpha by animateFloatAsState(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 700, delayMillis = 400, easing = LinearEasing),
        label = "loadingLogoAlpha"
    )
    // The infinite transition keeps running while this composable stays in composition, and both
    // the logo and the title branches read its value.
    val pulseTransition = rememberInfiniteTransition(label = "loadingLogoPulse")
    // Scale goes from 1 to 1.04 over 2000 ms and then back with RepeatMode.Reverse, so one full
    // grow-and-shrink cycle takes 4000 ms.
    val pulseScale by pulseTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.04f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "loadingLogoScale"
    )
    // The request is rebuilt only when the context or the URL changes. A null or blank URL gives a
    // null request, and the backdrop image is then skipped entirely.
    val backdropRequest = remember(context, backdropUrl) {
        backdropUrl?.takeIf { it.isNotBlank() }?.let {
            ImageRequest.Builder(context)
                .data(it)
                .crossfade(true)
                .build()
        }
    }
    // Same rule as the backdrop: a null or blank logoUrl yields a null request, which is still
    // passed to both logo AsyncImage calls below.
    val logoRequest = remember(context, logoUrl) {
        logoUrl?.takeIf { it.isNotBlank() }?.let {
            ImageRequest.Builder(context)
                .data(it)
                .crossfade(true)
                .build()
        }
    }
    // Darkens the backdrop towards the bottom
    val scrimBrush = remember {
        Brush.verticalGradient(
            0f to Color(0x4D000000),
            0.35f to Color(0x99000000),
            0.7f to Color(0xCC000000),
            1f to Color(0xE6000000)
        )
    }
    // Box children draw in declaration order, so the backdrop sits over the black fill, the scrim
    // sits over the backdrop, and the text sits over the scrim.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(androidx.compose.ui.graphics.Color.Black, RectangleShape)
    ) {
        // Without a request, only the black background shows through the scrim.
        if (backdropRequest != null) {
            AsyncImage(
                model = backdropRequest,
                contentDescription = stringResource(R.string.cd_loading_backdrop),
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.Crop
            )
        }
        // This layer is always drawn, even when there is no backdrop, so the scrim's gradient
        // tints the black base in that case.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = scrimBrush)
        )
        // This centered layer holds two siblings that are both aligned to the center: the main
        // content column, and a message column pushed down by an offset. The message therefore
        // does not move the logo when it appears or disappears.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Exactly one of three branches is shown: the logo when showLogo is set, otherwise
                // the title when it is non-blank, otherwise a spinner.
                if (showLogo) {
                    val hasProgress = progress != null
                    // Clamping keeps the fill fraction valid. For example, 1.3 becomes 1, -0.2
                    // becomes 0, and null becomes 0, although hasProgress is then false and no
                    // reveal copy is drawn.
                    val safeProgress = (progress ?: 0f).coerceIn(0f, 1f)
                    // The duration is chosen from the new target. Any target of 0.999 or more
                    // animates in 160 ms so completion lands quickly, while a target such as 0.5
                    // animates in 400 ms.
                    val logoFill by animateFloatAsState(
                        targetValue = safeProgress,
                        animationSpec = tween(
                            durationMillis = if (safeProgress >= 0.999f) 160 else 400,
                            easing = LinearEasing
                        ),
                        label = "loadingLogoFill"
                    )
                    // The fixed 320x180 dp box gives both logo copies the same bounds, so the
                    // clipped copy lines up exactly over the base image.
                    Box(
                        modifier = Modifier
                            .width(320.dp)
                            .height(180.dp)
                    ) {
                        // This base image is always drawn in logo mode. Its onSuccess callback is
                        // the only place here that writes logoLoaded, and it sets the value to
                        // true.
                        AsyncImage(
                            model = logoRequest,
                            contentDescription = stringResource(R.string.cd_loading_logo),
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer {
                                    // Alpha and pulse apply only to the base image while progress
                                    // is unknown. The revealed copy above it has no graphicsLayer,
                                    // so it never pulses.
                                    alpha = if (hasProgress) 1f else logoAlpha
                                    // With progress present, the scale stays at 1, so the base
                                    // matches the unscaled reveal copy drawn on top of it.
                                    val scale = if (hasProgress) 1f else pulseScale
                                    scaleX = scale
                                    scaleY = scale
                                },
                            onSuccess = { logoLoaded.value = true },
                            contentScale = ContentScale.Fit
                        )
                        // A second image from the same request is stacked over the base, and only
                        // its left part is drawn according to logoFill.
                        if (hasProgress) {
                            AsyncImage(
                                model = logoRequest,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .drawWithContent {
                                        // Reveals the logo from the left as loading progresses
                                        val revealWidth = size.width * logoFill
                                        // At a fill of 0, nothing is drawn. At a fill of 0.25 in a
                                        // 320-unit-wide box, the clip's right edge lands at 80.
                                        if (revealWidth > 0f) {
                                            clipRect(right = revealWidth) {
                                                // The label is needed because drawContent belongs to
                                                // the outer content draw scope, not to the scope
                                                // that clipRect passes to its block.
                                                this@drawWithContent.drawContent()
                                            }
                                        }
                                    },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                } else if (!title.isNullOrBlank()) {
                    // The title takes the same alpha and pulse as the logo but has no progress
                    // state, so it pulses whenever it is shown, even when progress is known. Long
                    // titles are cut at two lines.
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(horizontal = AppSpacing.screenPadding)
                            .graphicsLayer {
                                alpha = logoAlpha
                                scaleX = pulseScale
                                scaleY = pulseScale
                            },
                        color = androidx.compose.ui.graphics.Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = MaterialTheme.typography.headlineMedium
                    )
                } else {
                    // The spinner sits in a 180 dp box, the same height as the logo box, so the
                    // center content keeps a similar footprint.
                    Box(
                        modifier = Modifier.size(180.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingSpinner()
                    }
                }
            }
            // The bar appears only outside logo mode, because logo mode already shows progress
            // through the fill. For example, progress 0.4 with showLogo false shows the bar, and
            // the same progress with showLogo true hides it.
            val showProgress = progress != null && !showLogo
            // The lower block is composed only if it has at least one of a message, a progress bar
            // or a subtitle.
            if (!message.isNullOrBlank() || showProgress || !subtitle.isNullOrBlank()) {
                // The offset is measured from the overlay's center: 86 dp when the spinner branch
                // is active, and 94 dp when a logo or title is shown.
                val messageOffset = if (!showLogo && title.isNullOrBlank()) 86 else 94
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = messageOffset.dp)
                        .padding(horizontal = AppSpacing.screenPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Blank messages are mapped to null, so switching between empty and blank text
                    // causes no crossfade. The fixed 40 dp height keeps the subtitle and bar in
                    // place while a message fades in or out.
                    Crossfade(
                        targetState = if (message.isNullOrBlank()) null else message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        animationSpec = tween(durationMillis = 260),
                        label = "loadingMessageCrossfade"
                    ) { t ->
                        if (!t.isNullOrBlank()) {
                            // Up to three lines fit here, and the Crossfade slot height stays 40
                            // dp whatever the text length.
                            Text(
                                text = t,
                                modifier = Modifier.fillMaxWidth(),
                                color = androidx.compose.ui.graphics.Color.White,
                                textAlign = TextAlign.Center,
                                maxLines = 3,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    // The subtitle is drawn at half-opacity white and cut to one line, under the
                    // message slot.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.5f),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // Here progress is non-null and showLogo is false, which follows from how
                    // showProgress was computed.
                    if (showProgress) {
                        Spacer(Modifier.height(10.dp))
                        // This is a separate clamp for the bar, giving the same values as the logo
                        // branch, for example 1.2 becomes 1.
                        val safeProgress = (progress ?: 0f).coerceIn(0f, 1f)
                        // Unlike the logo fill, the bar always uses a plain 400 ms tween with no
                        // faster final step.
                        val animatedProgress by animateFloatAsState(
                            targetValue = safeProgress,
                            animationSpec = tween(400),
                            label = "loadingProgress"
                        )
                        // The 240 dp track is drawn at 20% white, and the fill is drawn inside it.
                        Box(
                            modifier = Modifier
                                .width(240.dp)
                                .height(AppSpacing.progressBarHeight)
                                .background(
                                    color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.2f), shape = RoundedCornerShape(AppRadius.small))
                        ) {
                            // The fill width is a fraction of the track. For example, 0.5 gives
                            // 120 dp, and 0 gives zero width, leaving only the track visible.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(animatedProgress)
                                    .height(AppSpacing.progressBarHeight)
                                    .background(
                                        color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.85f), shape = RoundedCornerShape(AppRadius.small))
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The caller owns every piece of state here: the URL text, the adding flag and the shared
 * isEditing state. This function only reads them or writes them back through the given callbacks
 * and state.
 */
@Composable
internal fun ColumnScope.AddRepositoryCardContent(
    onAdd: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    isAdding: Boolean,
    repositoryUrl: String,
    isEditing: MutableState<Boolean>,
    focusRequester: FocusRequester,
    onRepositoryUrlChange: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        // The heading string comes from resources and uses the app's onSurface color.
        Text(
            text = stringResource(R.string.plugin_add_repository),
            color = LocalAppColors.current.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(AppSpacing.itemGap))
        // The text surface takes all the free width through weight(1f), and the button keeps its
        // natural size at the end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Focus changes only the border, because the focused container color equals the normal
            // one and the focused scale is 1. Clicking the surface is what switches isEditing on.
            Surface(
                modifier = Modifier.weight(1f),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = LocalAppColors.current.surface,
                    focusedContainerColor = LocalAppColors.current.surface
                ),
                border = ClickableSurfaceDefaults.border(
                    border = Border(
                        BorderStroke(AppSpacing.borderWidth, LocalAppColors.current.border),
                        shape = RoundedCornerShape(AppRadius.medium)
                    ),
                    focusedBorder = Border(
                        LocalFocusBorder.current.stroke(AppSpacing.focusBorderWidth, 1f),
                        shape = RoundedCornerShape(AppRadius.medium)
                    )
                ),
                shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppRadius.medium)),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
                onClick = { isEditing.value = true }
            ) {
                // The field is controlled: it shows repositoryUrl and reports edits through
                // onRepositoryUrlChange. It stays disabled until the surface click sets isEditing.
                // On Done, it hides the keyboard, clears focus and ends editing before calling
                // onAdd.
                BasicTextField(
                    value = repositoryUrl,
                    onValueChange = onRepositoryUrlChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppSpacing.itemGap)
                        .focusRequester(focusRequester),
                    enabled = isEditing.value,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        isEditing.value = false
                        onAdd()
                    })
                )
            }
            // The button runs the same steps in the same order as the Done action. It is enabled
            // only while no add is in progress and the URL holds non-blank text.
            Button(
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    isEditing.value = false
                    onAdd()
                },
                enabled = !isAdding && repositoryUrl.isNotBlank(),
                colors = ButtonDefaults.colors(
                    containerColor = LocalAppColors.current.accent,
                    contentColor = LocalAppColors.current.onAccent,
                    focusedContainerColor = LocalAppColors.current.accentFocused,
                    focusedContentColor = LocalAppColors.current.onAccentFocused
                ),
                border = ButtonDefaults.border(
                    focusedBorder = Border(
                        LocalFocusBorder.current.stroke(AppSpacing.focusBorderWidth, 1f),
                        shape = CircleShape
                    )
                )
            ) {
                // While an add is in progress, the spinner replaces the plus icon, and the button
                // stays disabled because isAdding is true.
                if (isAdding) {
                    LoadingSpinner()
                } else {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        }
    }
}
