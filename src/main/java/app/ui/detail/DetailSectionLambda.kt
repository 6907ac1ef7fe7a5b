/*
 * Shared lambda class for several detail screen callbacks, dispatched on variant. Variant 0 adds a
 * single item to a lazy list, 1 registers a lifecycle observer, 2 drives a graphics layer's scale,
 * alpha and origin, and 3 sets focus neighbours. Variant 4 handles an accepted or declined start
 * prompt, 5 reacts to focus changes, and any other value lists items. The four untyped slots are
 * cast back inside invoke, so each variant only works with the slot layout its constructor
 * produced; a mismatched slot throws ClassCastException.
 */
package app.ui.detail

import app.player.PlayerUiState
import app.ui.components.IndexedItemKey
import app.ui.components.ItemKeySelector
import app.ui.components.ListItemContent
import app.ui.components.RowItemContent
import app.ui.effects.FocusScrollTask
import app.ui.settings.AutoplayStreamSelectionMode
import app.util.castTo
import common.ObserverRemover
import player.DiscoverUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several detail screen lambdas sharing one class; [variant] selects the behaviour
 * and the captured values are kept in [first] to [fourth] and [flag].
 */
class DetailSectionLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val flag: Boolean
) : Function1<Any?, Any?> {

    /**
     * Builds variant 6, handled by the else branch: first holds items, second focusRequester,
     * third selectedIndex and fourth state, so the last two arguments are stored in a different
     * order from the parameter list.
     */
    constructor(
        items: List<*>,
        flag: Boolean,
        selectedIndex: Int?,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        state: androidx.compose.runtime.MutableState<Any?>
    ) : this(6, items, focusRequester, selectedIndex, state, flag)

    /**
     * Builds variant 0 with header, primaryFocus, secondaryFocus and modifier in slots first to
     * fourth.
     */
    constructor(
        header: androidx.compose.foundation.shape.RoundedCornerShape,
        primaryFocus: androidx.compose.ui.focus.FocusRequester,
        flag: Boolean,
        secondaryFocus: androidx.compose.ui.focus.FocusRequester,
        modifier: androidx.compose.ui.Modifier
    ) : this(0, header, primaryFocus, secondaryFocus, modifier, flag)

    /**
     * Builds variant 3; extraTarget goes into first and lastTarget into fourth, and either may be
     * null.
     */
    constructor(
        canFocus: Boolean,
        primaryTarget: androidx.compose.ui.focus.FocusRequester,
        secondaryTarget: androidx.compose.ui.focus.FocusRequester,
        extraTarget: androidx.compose.ui.focus.FocusRequester?,
        lastTarget: androidx.compose.ui.focus.FocusRequester?
    ) : this(3, extraTarget, primaryTarget, secondaryTarget, lastTarget, canFocus)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Variants 1, 2, 4 and 5 have no secondary constructor and must be built with the primary
        // one, with the slots in the order cast below.
        return when (variant) {
            0 -> {
                val header = first as androidx.compose.foundation.shape.RoundedCornerShape
                val primaryFocus = second as androidx.compose.ui.focus.FocusRequester
                val secondaryFocus = third as androidx.compose.ui.focus.FocusRequester
                val modifier = fourth as androidx.compose.ui.Modifier
                val scope = input as androidx.compose.foundation.lazy.LazyListScope
                val content = RowItemContent(header, primaryFocus, flag, secondaryFocus, modifier)
                // Adds one item with key 3 and no content type; flag is passed on to
                // RowItemContent.
                scope.item(3, null, androidx.compose.runtime.internal.composableLambdaInstance(77687119, true, content).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                Unit
            }
            1 -> {
                val showState = first as androidx.compose.runtime.MutableState<Any?>
                val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
                val resumedState = third as androidx.compose.runtime.MutableState<Any?>
                val controller = fourth as DetailViewModel
                val flag = this.flag
                // Only with flag set, showState true and the lifecycle at least RESUMED is
                // resumedState set to true before the observer is added; otherwise it keeps its
                // current value.
                if (flag && showState.value as Boolean &&
                    lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)
                ) {
                    resumedState.value = true
                }
                val observer = SeriesMergeTask(controller, flag, showState as androidx.compose.runtime.MutableState<Boolean>, resumedState as androidx.compose.runtime.MutableState<Boolean>)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The ObserverRemover built from the owner and the same observer is this branch's
                // result.
                ObserverRemover(lifecycleOwner, observer, 1)
            }
            2 -> {
                val visibleState = first as androidx.compose.animation.core.MutableTransitionState<*>
                val originState: androidx.compose.runtime.State<Any?> = second as androidx.compose.runtime.MutableState<Any?>
                val scaleState = third as androidx.compose.runtime.State<Any?>
                val alphaState = fourth as androidx.compose.runtime.State<Any?>
                val layer = input as androidx.compose.ui.graphics.GraphicsLayerScope
                val flag = this.flag
                // Example: with flag true and targetState false the layer gets scale 0.8 and alpha
                // 0; with targetState true it gets scale 1 and alpha 1; with flag false both
                // values come from scaleState and alphaState.
                var scaleValue = 0.8f
                var alpha = 1.0f
                // scaleX and scaleY receive the same value, computed twice.
                layer.scaleX = (
                    if (!flag) (scaleState.value as Number).toFloat()
                    else if (visibleState.targetState as Boolean) 1.0f else 0.8f
                )
                if (!flag) {
                    scaleValue = (scaleState.value as Number).toFloat()
                } else if (visibleState.targetState as Boolean) {
                    scaleValue = 1.0f
                }
                layer.scaleY = scaleValue
                if (!flag) {
                    alpha = (alphaState.value as Number).toFloat()
                } else if (!(visibleState.targetState as Boolean)) {
                    alpha = 0.0f
                }
                layer.alpha = alpha
                // The transform origin always comes from originState, whatever flag is.
                layer.transformOrigin = originState.value as androidx.compose.ui.graphics.TransformOrigin
                Unit
            }
            3 -> {
                val primaryTarget = second as androidx.compose.ui.focus.FocusRequester
                val secondaryTarget = third as androidx.compose.ui.focus.FocusRequester
                val extraTarget = first as androidx.compose.ui.focus.FocusRequester?
                val lastTarget = fourth as androidx.compose.ui.focus.FocusRequester?
                val properties = input as androidx.compose.ui.focus.FocusProperties
                // Left and right are always set; up and down keep their default unless a non-null
                // target is given.
                properties.canFocus = flag
                properties.left = primaryTarget
                properties.right = secondaryTarget
                if (extraTarget != null) {
                    properties.up = extraTarget
                }
                if (lastTarget != null) {
                    properties.down = lastTarget
                }
                Unit
            }
            4 -> {
                val promptState = first as androidx.compose.runtime.MutableState<Any?>
                val startedState = second as androidx.compose.runtime.MutableState<Any?>
                val uiState: androidx.compose.runtime.State<Any?> = third as androidx.compose.runtime.MutableState<Any?>
                val onStart: androidx.compose.runtime.State<Any?> = fourth as androidx.compose.runtime.MutableState<Any?>
                val accepted = input as Boolean
                // The prompt is hidden on either answer; only an accepted answer while
                // startedState is still false calls onStart. startedState is set to true first, so
                // a repeated accept does nothing.
                promptState.value = false
                if (accepted && !(startedState.value as Boolean)) {
                    startedState.value = true
                    val value = uiState.value as PlayerUiState
                    val flag = this.flag
                    // resolveSize turns the current ui state and flag into a pair of nullable
                    // indices. These become the second and third onStart arguments, after
                    // currentStreamUrl and before a Boolean that is true when streamAutoPlayMode
                    // is not MANUAL, with flag last.
                    val pair = DiscoverUtils.resolveSize(value, flag)
                    val firstIndex = pair.component1() as Int?
                    val secondIndex = pair.component2() as Int?
                    (onStart.value as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                        .invoke(
                            (uiState.value as PlayerUiState).currentStreamUrl, firstIndex, secondIndex,
                            (uiState.value as PlayerUiState).streamAutoPlayMode != AutoplayStreamSelectionMode.MANUAL, flag
                        )
                }
                Unit
            }
            5 -> {
                val scope = first as CoroutineScope
                val focusedState = second as androidx.compose.runtime.MutableState<Any?>
                val items = third as List<*>
                val targetState = fourth as androidx.compose.runtime.MutableState<Any?>
                val focusState = input as androidx.compose.ui.focus.FocusState
                val focused = (focusState as androidx.compose.ui.focus.FocusState).isFocused
                // Only start the task when focus is newly gained.
                if (focused && !(focusedState.value as Boolean) && flag) {
                    scope.launch(
                        block = FocusScrollTask(11, items, targetState, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                // The focus value is stored after the check, so the condition compares against the
                // previous value; a focus loss resets it and lets the next gain launch the task
                // again.
                focusedState.value = focused
                Unit
            }
            else -> {
                val items = first as List<*>
                val selectedIndex = third as Int?
                val focusRequester = second as androidx.compose.ui.focus.FocusRequester
                val state = fourth as androidx.compose.runtime.MutableState<Any?>
                val scope = input as androidx.compose.foundation.lazy.LazyListScope
                // When ItemKeySelector is null, no key function is passed and the lazy list keys
                // its items by position.
                val keySelector: ItemKeySelector? = ItemKeySelector
                val size = items.size
                val key = if (keySelector != null) IndexedItemKey(items, 0, keySelector) else null
                val contentType = ListContentType(items, 24)
                val content = ListItemContent(items, flag, selectedIndex, focusRequester, state)
                // Registers items.size entries; ListItemContent receives the list, flag,
                // selectedIndex, focusRequester and state for each index.
                scope.items(size, key, contentType, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, content).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
                Unit
            }
        }
    }
}
