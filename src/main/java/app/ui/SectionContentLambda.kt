/*
 * Draws one of six composable sections chosen by variant: three single-line text fields (0, 1, 3),
 * an animated post-play recommendation (2), an expandable layout card (4) and a subtitle preview
 * (5 and any other value). Each public constructor sets the variant and spreads its arguments over
 * six untyped slots, and invoke casts them back per branch, so a constructor's argument order and
 * its branch's casts must change together. The scope parameter is never read. The text fields all
 * use a MutableState<Boolean> that sets cursor colour and is shared with their focus and Done
 * handlers.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.tv.material3.MaterialTheme
import app.catalog.EditKeyHandler
import app.catalog.LayoutDetailContent
import app.discover.EditingFocusProperties
import app.model.SubtitleStyle
import app.player.PostPlayRecommendation
import app.player.RecommendationDetailsContent
import app.player.RecommendationTransitions
import app.ui.settings.HomeSettingsViewModel
import app.ui.settings.CardAction
import app.ui.settings.SubtitlePreviewSection
import app.callbacks.StateToggle
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.SubtitleMode
import com.richflix.tv.R

/**
 * Composable content shared by several screens; [variant] selects which content is drawn
 * from the captured arguments.
 */
class SectionContentLambda private constructor(
    val variant: Int,
    val focusRequester: FocusRequester,
    val primaryArg: Any?,
    val valueArg: Any?,
    val extraArg: Any?,
    val targetArg: Any?,
    val stateArg: Any?,
    val callbackArg: Any?,
) : @Composable (Any?) -> Unit {

    /**
     * Variant 2: recommendation to primaryArg, context to valueArg, onAction to extraArg, the
     * second and third requesters to targetArg and stateArg, onItemAction to callbackArg.
     */
    constructor(
        context: Context,
        focusRequester: FocusRequester,
        secondaryFocusRequester: FocusRequester,
        tertiaryFocusRequester: FocusRequester,
        recommendation: PostPlayRecommendation,
        onAction: () -> Unit,
        onItemAction: Function1<*, *>,
    ) : this(2, focusRequester, recommendation, context, onAction, secondaryFocusRequester, tertiaryFocusRequester, onItemAction)

    /**
     * Variant 1: keyboardController to primaryArg, text to valueArg, focusManager to extraArg,
     * nextFocusRequester to targetArg, isEditing to stateArg, onValueChange to callbackArg. This
     * overload and the next two share their first two parameter types and differ from the third
     * on, so reordering parameters can make calls ambiguous.
     */
    constructor(
        focusRequester: FocusRequester,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        text: String,
        onValueChange: Function1<*, *>,
        isEditing: MutableState<Boolean>,
        nextFocusRequester: FocusRequester,
    ) : this(1, focusRequester, keyboardController, text, focusManager, nextFocusRequester, isEditing, onValueChange)

    /**
     * Variant 0: the same slots as variant 1, except that extraArg holds the placeholder instead
     * of a FocusManager.
     */
    constructor(
        focusRequester: FocusRequester,
        keyboardController: SoftwareKeyboardController?,
        nextFocusRequester: FocusRequester,
        text: String,
        onValueChange: Function1<*, *>,
        isEditing: MutableState<Boolean>,
        placeholder: String,
    ) : this(0, focusRequester, keyboardController, text, placeholder, nextFocusRequester, isEditing, onValueChange)

    /**
     * Variant 3: like variant 1, but targetArg holds onSubmit instead of a next focus requester.
     */
    constructor(
        focusRequester: FocusRequester,
        keyboardController: SoftwareKeyboardController?,
        onSubmit: () -> Unit,
        focusManager: FocusManager,
        text: String,
        onValueChange: Function1<*, *>,
        isEditing: MutableState<Boolean>,
    ) : this(3, focusRequester, keyboardController, text, focusManager, onSubmit, isEditing, onValueChange)

    /**
     * Variant 5: the three actions fill primaryArg, valueArg and extraArg in order, settings goes
     * to targetArg, styleState to stateArg and dialogState to callbackArg; invoke reads
     * styleState's value as a SubtitleStyle.
     */
    constructor(
        settings: AutoplaySettings,
        focusRequester: FocusRequester,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onThirdAction: () -> Unit,
        styleState: MutableState<*>,
        dialogState: MutableState<*>,
    ) : this(5, focusRequester, onFirstAction, onSecondAction, onThirdAction, settings, styleState, dialogState)

    /**
     * Variant 4: selectionState to primaryArg, layoutSettings to valueArg, previewState to
     * extraArg, focusedState to targetArg, expandedState to stateArg, optionState to callbackArg.
     */
    constructor(
        expandedState: MutableState<Boolean>,
        focusRequester: FocusRequester,
        focusedState: MutableState<*>,
        selectionState: MutableState<*>,
        layoutSettings: HomeSettingsViewModel,
        previewState: State<*>,
        optionState: MutableState<*>,
    ) : this(4, focusRequester, selectionState, layoutSettings, previewState, focusedState, expandedState, optionState)

    /**
     * Branches cast slots to generic types. A slot of the wrong class fails with
     * ClassCastException when its branch runs, but erased type arguments, such as Boolean in
     * MutableState<Boolean>, are only checked where a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?) {
        when (variant) {
            // Variant 0 sets no readOnly flag, so the field accepts typing whenever it has focus.
            0 -> {
                val keyboardController = primaryArg as SoftwareKeyboardController?
                val nextFocusRequester = targetArg as FocusRequester
                val text = valueArg as String
                val onValueChange = callbackArg as (String) -> Unit
                val isEditing = stateArg as MutableState<Boolean>
                val placeholder = extraArg as String
                Box(modifier = Modifier.padding(AppSpacing.contentPadding)) {
                    // The focus handler is remembered with only keyboardController as key, so a
                    // different isEditing object passed later is not seen by it; the Done handler
                    // likewise keys only on the controller and next requester.
                    BasicTextField(
                        value = text,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged(remember(keyboardController) { FocusEditHandler(keyboardController, isEditing, 0) }),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(color = LocalAppColors.current.textPrimary),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = remember(keyboardController, nextFocusRequester) {
                                KeyboardDoneHandler(keyboardController, nextFocusRequester, isEditing as MutableState<Any?>, 0)
                            },
                        ),
                        singleLine = true,
                        // The cursor is only visible while the field is being edited.
                        cursorBrush = SolidColor(if (isEditing.value) LocalAppColors.current.focusBorder else Color.Transparent),
                        decorationBox = PlaceholderDecoration(text, placeholder, 0),
                    )
                }
            }
            // readOnly follows !isEditing.value, so focus alone does not allow typing. Because
            // isEditing.value is read during composition, each change recomposes this field with a
            // new readOnly flag and cursor colour.
            1 -> {
                val keyboardController = primaryArg as SoftwareKeyboardController?
                val focusManager = extraArg as FocusManager
                val text = valueArg as String
                val onValueChange = callbackArg as (String) -> Unit
                val isEditing = stateArg as MutableState<Boolean>
                val nextFocusRequester = targetArg as FocusRequester
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppSpacing.screenPadding)
                        .focusRequester(focusRequester)
                        .focusProperties(remember { EditingFocusProperties(isEditing, 5) })
                        .onFocusChanged(remember(keyboardController) { FocusEditHandler(keyboardController, isEditing, 2) })
                        .onPreviewKeyEvent(
                            remember(keyboardController, focusManager) {
                                // Through onPreviewKeyEvent this handler sees each key event
                                // before the text field does, so a key it consumes never reaches
                                // the field.
                                EditKeyHandler(keyboardController, focusManager, isEditing, 2)
                            },
                        ),
                    readOnly = !isEditing.value,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = LocalAppColors.current.textPrimary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = remember(keyboardController, nextFocusRequester) {
                            KeyboardDoneHandler(keyboardController, nextFocusRequester, isEditing as MutableState<Any?>, 1)
                        },
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(if (isEditing.value) LocalAppColors.current.accent else Color.Transparent),
                    decorationBox = TextFieldDecoration(text, 10),
                )
            }
            // The transition spec and content key are remembered without keys, so both are created
            // once and kept while this branch stays composed.
            2 -> {
                val recommendation = primaryArg as PostPlayRecommendation
                val context = valueArg as Context
                val onAction = extraArg as () -> Unit
                val secondaryFocusRequester = targetArg as FocusRequester
                val tertiaryFocusRequester = stateArg as FocusRequester
                val onItemAction = callbackArg as Function1<*, *>
                // AnimatedContent compares the contentKey of the old and new recommendation; when
                // the keys are equal the content is updated without running the transition.
                AnimatedContent(
                    targetState = recommendation,
                    transitionSpec = remember { RecommendationTransitions(28) }
                        as AnimatedContentTransitionScope<PostPlayRecommendation>.() -> ContentTransform,
                    label = "postPlayRecommendationDetails",
                    contentKey = remember { RecommendationTransitions(29) } as (PostPlayRecommendation) -> Any?,
                    content = RecommendationDetailsContent(
                        context,
                        focusRequester,
                        secondaryFocusRequester,
                        tertiaryFocusRequester,
                        recommendation,
                        onAction,
                        onItemAction,
                    ),
                )
            }
            // Variant 3 turns autocorrect off, asks for a text keyboard and hands Done to
            // SubmitDoneHandler along with onSubmit.
            3 -> {
                val keyboardController = primaryArg as SoftwareKeyboardController?
                val onSubmit = targetArg as () -> Unit
                val focusManager = extraArg as FocusManager
                val text = valueArg as String
                val onValueChange = callbackArg as (String) -> Unit
                val isEditing = stateArg as MutableState<Boolean>
                Box(modifier = Modifier.padding(AppSpacing.contentPadding)) {
                    BasicTextField(
                        value = text,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged(remember(keyboardController) { FocusEditHandler(keyboardController, isEditing, 3) }),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(color = LocalAppColors.current.textPrimary),
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = remember(onSubmit, keyboardController, focusManager) {
                                // onSubmit is a key, so a caller passing a new lambda on each
                                // recomposition gets a new handler each time; isEditing is not a
                                // key.
                                SubmitDoneHandler(8, onSubmit, keyboardController, focusManager, isEditing)
                            },
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(if (isEditing.value) LocalAppColors.current.focusBorder else Color.Transparent),
                        decorationBox = TextFieldDecoration(text, 15),
                    )
                }
            }
            // Reading expandedState.value here makes this branch recompose when it changes.
            4 -> {
                val expandedState = stateArg as MutableState<Boolean>
                val focusedState = targetArg as MutableState<*>
                val selectionState = primaryArg as MutableState<*>
                val layoutSettings = valueArg as HomeSettingsViewModel
                val previewState = extraArg as State<*>
                val optionState = callbackArg as MutableState<*>
                // The expand toggle is remembered per expandedState object, while the focusedState
                // toggle is remembered once with no key.
                CardAction.ExpandableSection(
                    stringResource(R.string.layout_section_detail),
                    stringResource(R.string.layout_section_detail_desc),
                    expandedState.value,
                    remember(expandedState) { StateToggle(expandedState as MutableState<Any?>, 5) } as () -> Unit,
                    focusRequester,
                    remember { StateToggle(focusedState as MutableState<Any?>, 6) } as () -> Unit,
                    LayoutDetailContent(selectionState, layoutSettings, previewState, optionState, focusedState),
                )
            }
            else -> {
                // Every variant outside 0 to 4 lands here. Subtitles count as on for any
                // subtitleMode other than OFF, and reading styleState.value recomposes the preview
                // when the style changes.
                val settings = targetArg as AutoplaySettings
                val onFirstAction = primaryArg as () -> Unit
                val onSecondAction = valueArg as () -> Unit
                val onThirdAction = extraArg as () -> Unit
                val styleState = stateArg as State<SubtitleStyle>
                val dialogState = callbackArg as MutableState<*>
                SubtitlePreviewSection(
                    styleState.value,
                    settings.subtitleMode != SubtitleMode.OFF,
                    settings.autoSelectSubtitles,
                    focusRequester,
                    onFirstAction,
                    onSecondAction,
                    onThirdAction,
                    remember { StateToggle(dialogState as MutableState<Any?>, 9) } as () -> Unit,
                )
            }
        }
    }
}
