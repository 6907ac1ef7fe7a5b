package app.profile

import app.util.castTo
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import android.view.KeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.detail.StateUpdateLambda
import app.home.ProfileActionHandler
import app.home.ViewModelFunctionRef
import app.home.ViewModelStateAction
import app.player.StatePairAction
import app.ui.StateSetterLambda
import app.ui.components.PinSubmitHandler
import app.ui.screens.StateClearLambda
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.ThemePalettes
import coil3.compose.AsyncImage
import com.richflix.tv.R
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CustomThemeColors
import com.sysalin.tv.domain.model.UserProfile

/** The pieces the profile selection screen is drawn from: the profile cards, the add button and the pin shake. */
object ProfileComposables {

    /**
     * The button contents of the profile dialogs app.ui.ComposeLambdaHost draws (kind 9 the import's continue,
     * kind 10 an account source's confirm, kind 11 a profile's confirm): no line words them, so they show no text.
     */
    @JvmField val importActionContent: Function3<*, *, *, *> = emptyButtonContent()
    @JvmField val sourceActionContent: Function3<*, *, *, *> = emptyButtonContent()
    @JvmField val profileActionContent: Function3<*, *, *, *> = emptyButtonContent()

    private fun emptyButtonContent(): Function3<*, *, *, *> {
        val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {}
        return content.castTo<Function3<*, *, *, *>>()
    }

    /** The colour of a "#RRGGBB" or "#AARRGGBB" hex as a packed [Color] value (Color(value.toULong())); null when it does not parse. */
    @JvmStatic
    fun parseHexColor(hex: String): Long? =
        runCatching { Color(android.graphics.Color.parseColor(hex)).value.toLong() }.getOrNull()

    /**
     * One profile: its avatar (the image when there is one, else a circle in its colour with its initial), its
     * name and, when given, a label below (none by default: SettingsLambda kind 0 restarts it with a default mask).
     * Focus calls [onFocus]; a click [onClick]; a long press [onLongClick].
     * The focus ring takes the accent of the profile's own theme when it has one. [compact] draws the smaller card.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun profileCard(
        profile: UserProfile,
        avatarUrl: String?,
        focusRequester: FocusRequester,
        compact: Boolean,
        theme: AppTheme?,
        label: String? = null,
        onFocus: () -> Unit,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        val colors = LocalAppColors.current
        val ringColor = if (theme != null && theme != AppTheme.CUSTOM) {
            ThemePalettes.forTheme(theme, CustomThemeColors(0, 0, 0)).accent
        } else {
            colors.focusBorder
        }
        var focused by remember { mutableStateOf(false) }
        val avatarSize = if (compact) ProfileGridDimens.COMPACT_AVATAR_SIZE else ProfileGridDimens.AVATAR_SIZE
        Column(
            modifier = Modifier
                .width(ProfileGridDimens.ITEM_WIDTH)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    focused = it.isFocused
                    if (it.isFocused) onFocus()
                }
                .combinedClickable(onClick = onClick, onLongClick = onLongClick),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppSpacing.small),
        ) {
            val baseColor = parseHexColor(profile.avatarColorHex)?.let { Color(it.toULong()) } ?: colors.backgroundCard
            Box(
                modifier = Modifier
                    .size(avatarSize)
                    .scale(if (focused) 1.08f else 1.0f)
                    .border(
                        width = if (focused) AppSpacing.focusBorderWidth else 0.dp,
                        color = if (focused) ringColor else Color.Transparent,
                        shape = CircleShape,
                    )
                    .clip(CircleShape)
                    .background(baseColor),
                contentAlignment = Alignment.Center,
            ) {
                if (avatarUrl != null) {
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(avatarSize),
                    )
                } else {
                    Text(
                        text = profile.name.take(1).uppercase(),
                        color = Color.White,
                    )
                }
            }
            Text(
                text = profile.name,
                color = if (focused) colors.textPrimary else colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
            )
            if (label != null) {
                Text(
                    text = label,
                    color = colors.textTertiary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /** The card that adds a profile: focus calls [onFocus], a click [onClick]. */
    @JvmStatic
    @Composable
    fun addProfileButton(
        focusRequester: FocusRequester,
        onFocus: () -> Unit,
        onClick: () -> Unit,
        compact: Boolean,
    ) {
        val colors = LocalAppColors.current
        var focused by remember { mutableStateOf(false) }
        val avatarSize = if (compact) ProfileGridDimens.COMPACT_AVATAR_SIZE else ProfileGridDimens.AVATAR_SIZE
        Column(
            modifier = Modifier
                .width(ProfileGridDimens.ITEM_WIDTH)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    focused = it.isFocused
                    if (it.isFocused) onFocus()
                }
                .combinedClickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(avatarSize)
                    .scale(if (focused) 1.08f else 1.0f)
                    .border(
                        width = if (focused) AppSpacing.focusBorderWidth else AppSpacing.borderWidth,
                        color = if (focused) colors.focusBorder else colors.border,
                        shape = CircleShape,
                    )
                    .clip(CircleShape)
                    .background(if (focused) colors.surfaceFocused else colors.backgroundCard),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                    tint = if (focused) colors.onFocusBackground else colors.textSecondary,
                )
            }
        }
    }

    /**
     * The four pin boxes ([PinBoxesContent] draws them): [pin]'s digits as dots, a caret of [caretAlpha] in the next
     * empty box while [isFocused] and not [isMasked], red while [isError]. [compact] draws them smaller; the sizes
     * animate between the two forms.
     */
    @JvmStatic
    @Composable
    fun pinBoxes(
        pin: String,
        isFocused: Boolean,
        isMasked: Boolean,
        isError: Boolean,
        caretAlpha: Float,
        compact: Boolean,
        modifier: Modifier,
    ) {
        val gap = animateDpAsState(if (compact) 8.dp else 12.dp, label = "pinBoxGap")
        val boxSize = animateDpAsState(if (compact) 44.dp else 56.dp, label = "pinBoxSize")
        val dotSize = animateDpAsState(if (compact) 10.dp else 14.dp, label = "pinDotSize")
        val caretHeight = animateDpAsState(if (compact) 18.dp else 24.dp, label = "pinCaretHeight")
        PinBoxesContent(modifier, gap, pin, isFocused, isMasked, isError, boxSize, caretAlpha, dotSize, caretHeight)
            .invoke(currentComposer, 0)
    }

    /** Shakes the pin boxes after a wrong entry: a few swings that die down, then back to rest. */
    @JvmStatic
    suspend fun shakeSequence(offset: Animatable<Float, AnimationVector1D>) {
        for (target in floatArrayOf(-12f, 12f, -8f, 8f, -4f, 4f, 0f)) {
            offset.animateTo(target, tween(durationMillis = 40))
        }
    }

    /** The profile name entry (ComposeContentLambda kind 5): [name] in a one-line field on [modifier], focused by [focusRequester], each edit handed to [onNameChange]. */
    @JvmStatic
    @Composable
    fun showProfileNameField(name: String, onNameChange: (String) -> Unit, focusRequester: FocusRequester, modifier: Modifier) {
        // The cursor starts after the name, so typed text and deletes go at its end.
        var field by remember { mutableStateOf(TextFieldValue(name, TextRange(name.length))) }
        OutlinedTextField(value = field, onValueChange = { field = it; onNameChange(it.text) }, modifier = modifier.focusRequester(focusRequester), singleLine = true)
    }

    /**
     * The profile selector DeferredScreenContent (profile form) restarts. No source in the code says more than
     * its parameters give: each of [profiles]' names, clicking one hands it to [onSelect].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun ProfileSelector(
        current: com.sysalin.tv.domain.model.UserProfile?,
        profiles: List<*>?,
        selectedProfiles: List<*>?,
        enabled: Boolean,
        compact: Boolean,
        callback: ((Any?) -> Unit)?,
        onAction: (() -> Unit)?,
        onSelect: ((Any?) -> Unit)?,
    ) {
        androidx.compose.foundation.layout.Row {
            profiles.orEmpty().filterIsInstance<com.sysalin.tv.domain.model.UserProfile>().forEach { profile ->
                androidx.tv.material3.Text(
                    profile.name,
                    Modifier.clickable(enabled = enabled && onSelect != null) { onSelect?.invoke(profile) },
                )
            }
        }
    }
    /**
     * The profile selection content FormContentRenderer restarts. No source in the code says more than its
     * parameters give: the [title] (a click hands on to [onHeaderClick]), then each of [items]' profile names;
     * focusing one hands it to [onItemFocus], clicking it to [onItemClick], while [enabled].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun profileSelectionContent(
        items: List<*>?,
        columns: Int,
        enabled: Boolean,
        showLabels: Boolean,
        colorMap: Map<*, *>?,
        labelMap: Map<*, *>?,
        styleMap: Map<*, *>?,
        onItemClick: ((Any?) -> Unit)?,
        onItemLongClick: ((Any?) -> Unit)?,
        onItemFocus: ((Any?) -> Unit)?,
        onHeaderClick: (() -> Unit)?,
        sections: List<*>?,
        title: String?,
        onAction: ((Any?, Any?) -> Unit)?,
        onFooter: ((Any?) -> Unit)?,
    ) {
        Column {
            if (title != null) {
                Text(title, Modifier.clickable(enabled = enabled && onHeaderClick != null) { onHeaderClick?.invoke() })
            }
            items.orEmpty().filterIsInstance<UserProfile>().forEach { profile ->
                Text(
                    profile.name,
                    Modifier
                        .onFocusChanged { if (it.isFocused) onItemFocus?.invoke(profile) }
                        .clickable(enabled = enabled && onItemClick != null) { onItemClick?.invoke(profile) },
                )
            }
        }
    }

    /**
     * The pin entry PinEntryRenderer restarts. No source in the code says more than its parameters give: a dialog
     * ([onDismiss] when it is dismissed) showing [pinContent] for the pin typed so far ([viewModel]'s input) and a
     * one-line field whose edits go to [onPinChanged]; its done key calls [onSubmit].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun pinEntryDialog(
        onDismiss: () -> Unit,
        onBack: () -> Unit,
        onForgot: () -> Unit,
        pinContent: @Composable (String) -> Unit,
        onPinChanged: (String) -> Unit,
        callbacks: PinEntryCallbacks,
        onSubmit: () -> Unit,
        viewModel: BellebexViewModel = hiltViewModel(),
    ) {
        val input by viewModel.inputState.collectAsState()
        Dialog(onDismissRequest = onDismiss) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                pinContent(input)
                OutlinedTextField(
                    value = input,
                    onValueChange = onPinChanged,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                )
            }
        }
    }

    /**
     * The auth screen ProfileLockAnimatedContent draws while no PIN is asked. No line words its layout, so it shows
     * what a reader can see of its inputs: [title], [subtitle] and the listed [profiles]. The rest is handed in as
     * the caller builds it; no line shows what the screen does with it.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun authScreenContent(
        title: String, subtitle: String, iconKey: String, isEnabled: Boolean, profiles: List<String>, count: Int,
        loading: Boolean, items: Map<String, String>, extras: Map<String, String>, limit: Int?,
        values: Map<String, String>, onSelect: (String) -> Unit, onProfileClick: ProfileClickHandler,
        onStateUpdate: StateUpdateLambda, onSave: ViewModelStateAction, statuses: List<String>,
        accountName: String?, onPinChange: ProfileActionHandler, onLoadingChange: StateSetterLambda,
        disabled: Boolean, pinVisible: Boolean, onViewModelCall: ViewModelFunctionRef,
    ) {
        Column {
            Text(title)
            Text(subtitle)
            profiles.forEach { Text(it) }
        }
    }

    /**
     * The PIN entry ProfileLockAnimatedContent draws for [pinAction]: a title naming its profile and, while [visible],
     * the typed [pin] in the pin boxes, which take the remote's keys: a digit goes to [onSubmit], Del to [onBackspace]
     * and Clear to [onClear].
     */
    @Composable
    fun pinEntryContent(
        pinAction: ProfileProvider, visible: Boolean, pin: String, onClear: StateClearLambda,
        onBackspace: StatePairAction, onSubmit: PinSubmitHandler,
    ) {
        val focusRequester = remember { FocusRequester() }
        var focused by remember { mutableStateOf(false) }
        LaunchedEffect(pinAction) { runCatching { focusRequester.requestFocus() } }
        Text(stringResource(R.string.profile_pin_enter_for, pinAction.profile.name), color = LocalAppColors.current.textPrimary)
        Box(Modifier.focusRequester(focusRequester).onFocusChanged { focused = it.isFocused }.onKeyEvent { event ->
            val code = event.nativeKeyEvent.keyCode
            when {
                event.nativeKeyEvent.action != KeyEvent.ACTION_DOWN -> false
                code in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> { onSubmit((code - KeyEvent.KEYCODE_0).toString()); true }
                code == KeyEvent.KEYCODE_DEL -> { onBackspace(); true }
                code == KeyEvent.KEYCODE_CLEAR -> { onClear(); true }
                else -> false
            }
        }.focusable()) {
            if (visible) pinBoxes(pin, focused, true, false, 1f, false, Modifier)
        }
    }

    /**
     * The profile creation content app.profile.ComposeLambda case 0 restarts: no line shows what its two lists hold
     * or which five values it hands [onCreate], so it shows nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun profileCreateContent(first: List<*>, second: List<*>, flag: Boolean, onDismiss: () -> Unit, onCreate: Function5<*, *, *, *, *, *>) {
    }
}
