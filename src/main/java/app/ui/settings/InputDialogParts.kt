package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.input.SettingsTextField
import com.richflix.tv.R

// The pieces ScreenContentLambda's input dialogs (kinds 0 to 2) draw and run.

/** An input dialog's field (kinds 0 and 1): typing sets [inputState]; [requester] focuses it. */
class InputFieldContent(
    val requester: FocusRequester,
    val keyboard: SoftwareKeyboardController,
    val inputState: MutableState<Any?>,
    val focusState: MutableState<Any?>,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(Modifier.focusRequester(requester)) {
                SettingsTextField((inputState.value as String?) ?: "", { inputState.value = it }, "")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}

/** A button's label: the string [res]. */
class DialogButtonLabel(val res: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Text(stringResource(res)) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}

/** The input dialogs' button labels: cancel, clear and (the regex dialog's) save. */
object DialogButtonContents {
    @JvmField val textInputFirstButton = DialogButtonLabel(R.string.action_cancel)
    @JvmField val textInputSecondButton = DialogButtonLabel(R.string.action_clear)
    @JvmField val valueInputFirstButton = DialogButtonLabel(R.string.action_cancel)
    @JvmField val valueInputSecondButton = DialogButtonLabel(R.string.action_clear)
    @JvmField val regexPresetFirstButton = DialogButtonLabel(R.string.action_cancel)
    @JvmField val regexPresetSecondButton = DialogButtonLabel(R.string.action_clear)
    @JvmField val regexPresetConfirmButton = DialogButtonLabel(R.string.action_save)
}

/**
 * A dialog's confirm. Kinds 0 and 2 (the text and value input dialogs) run [onConfirm] unless [progress] is true;
 * the regex dialog's checks the pattern: a valid one (or none) goes to [onValueSaved], else its error to [errorState].
 */
class ConfirmAction private constructor(
    val kind: Int,
    val inputState: MutableState<Any?>,
    val viewModel: ViewModel?,
    val onConfirm: (() -> Unit)?,
    val progress: State<Any?>?,
    val onValueSaved: ((Any?) -> Unit)?,
    val errorState: MutableState<Any?>?,
) : () -> Unit {
    constructor(kind: Int, inputState: MutableState<Any?>, viewModel: ViewModel, onConfirm: () -> Unit, progress: State<Any?>) :
        this(kind, inputState, viewModel, onConfirm, progress, null, null)

    @Suppress("UNUSED_PARAMETER")
    constructor(currentValue: String?, onValueSaved: (Any?) -> Unit, patternState: MutableState<Any?>, errorState: MutableState<Any?>) :
        this(1, patternState, null, null, null, onValueSaved, errorState)

    override fun invoke() {
        if (onValueSaved == null) {
            if (progress?.value != true) onConfirm?.invoke()
            return
        }
        val pattern = (inputState.value as String?).orEmpty()
        val error = runCatching { Regex(pattern) }.exceptionOrNull()
        if (error != null) errorState?.value = error.message else onValueSaved.invoke(pattern)
    }
}

/** The regex dialog's preset buttons: a pick fills the pattern ([patternState]); the first takes [listRequester]. */
class RegexPresetListContent(
    val presets: List<*>?,
    val listRequester: FocusRequester,
    val patternState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = presets.orEmpty()
        scope.items(items.size) { index ->
            val preset = items[index].toString()
            val modifier = if (index == 0) Modifier.focusRequester(listRequester) else Modifier
            Button(onClick = { patternState.value = preset; errorState.value = null }, modifier = modifier) { Text(preset) }
        }
    }
}

/** The appearance page's AMOLED switches (kind 3): [variant] 1 the mode, 2 the surfaces; stores the flipped flag. */
class AppearanceToggleAction(val viewModel: ThemeViewModel, val uiState: MutableState<Any?>, val variant: Int) : () -> Unit {
    override fun invoke() {
        val flags = uiState.value as EventSinkUiState
        if (variant == 1) viewModel.setAmoled(!flags.isEnabled, 0) else viewModel.setAmoled(!flags.isVisible, 1)
    }
}

/** A thin bar under a row list (kind 3's theme cards) whose thumb shows the part on screen; nothing while all fit. */
object ScrollIndicator {
    @JvmStatic
    fun show(listState: androidx.compose.foundation.lazy.LazyListState, modifier: Modifier?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val info = listState.layoutInfo
            val total = info.totalItemsCount
            val visible = info.visibleItemsInfo.size
            if (total > 0 && visible < total) {
                val colors = app.ui.theme.LocalAppColors.current
                val start = listState.firstVisibleItemIndex.toFloat() / total
                val share = visible.toFloat() / total
                val rest = 1f - start - share
                Row((modifier ?: Modifier).fillMaxWidth().height(3.dp).background(colors.surfaceVariant)) {
                    if (start > 0f) Spacer(Modifier.weight(start))
                    Box(Modifier.weight(share).fillMaxHeight().background(colors.accent))
                    if (rest > 0f) Spacer(Modifier.weight(rest))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
