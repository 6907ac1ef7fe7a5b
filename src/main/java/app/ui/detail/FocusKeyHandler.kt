/*
 * Handles either key events for an episode entry or focus of a preview, chosen by kind. In the key
 * branch visibleState holds a Boolean for whether the options are shown and holder is a KeyRouter;
 * in the focus branch visibleState and holder each hold a function instead.
 */
package app.ui.detail

import app.ui.input.KeyRouter
import com.sysalin.tv.domain.model.MetaPreview

@Suppress("UNCHECKED_CAST")
class FocusKeyHandler private constructor(
    val kind: Int,
    val target: Any?,
    val index: Int,
    val visibleState: androidx.compose.runtime.MutableState<Any?>,
    val holder: Any?
) : Function1<Any?, Any?> {

    constructor(target: androidx.compose.runtime.MutableIntState, index: Int, visibleState: androidx.compose.runtime.MutableState<Any?>, holder: androidx.compose.runtime.MutableState<Any?>) :
        this(1, target, index, visibleState, holder)

    constructor(target: Function1<*, *>, index: Int, holder: KeyRouter, visibleState: androidx.compose.runtime.MutableState<Any?>) :
        this(0, target, index, visibleState, holder)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val keyEvent = (value as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val onShortPress = target as Function1<Any?, Any?>
                // Action 0 with key code 82 is checked before the router, so it shows the options
                // and reports index to the short-press callback without reaching the KeyRouter.
                return if (keyEvent.action == 0 && keyEvent.keyCode == 82) {
                    visibleState.value = true
                    onShortPress.invoke(index)
                    true
                } else if ((holder as KeyRouter).handle(
                        keyEvent,
                        SelectKeyPredicate2.IS_SELECT_KEY,
                        EpisodeRecord(
                            onShortPress, index, visibleState, 0
                        )
                    )
                ) {
                    // A key the router handled hides the options only on action 1; action 0 is
                    // consumed with no state change.
                    if (keyEvent.action == 1) {
                        visibleState.value = false
                    }
                    true
                } else if (keyEvent.action == 1 &&
                    visibleState.value as Boolean &&
                    (EpisodeOptionsActions.isSelectKey(
                        keyEvent.keyCode
                    ) || keyEvent.keyCode == 82)
                ) {
                    // Catches the action-1 event of a select key or key code 82 that the router
                    // left unhandled while the options are shown, so that event is consumed too.
                    visibleState.value = false
                    true
                } else {
                    false
                }
            }
            else -> {
                // Order: the preview callback runs first, then target records index, then the
                // holder's function gets index.
                val onFocused = value as MetaPreview
                (visibleState.value as Function1<MetaPreview, Any?>).invoke(onFocused)
                (target as androidx.compose.runtime.MutableIntState).intValue = index
                ((holder as androidx.compose.runtime.MutableState<Any?>).value as Function1<Int, Any?>).invoke(index)
                return Unit
            }
        }
    }
}
