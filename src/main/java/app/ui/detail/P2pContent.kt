/*
 * Builds key handlers for a playback screen from one class, selected by mode through three
 * constructors: player control (0), stepping through a list of string options (1) and menu-key
 * handling that also routes keys through a KeyRouter (2). Each handler reads Android key codes and
 * actions from nativeKeyEvent and returns true when it consumed the event. The fields are untyped
 * slots cast per mode, so each public constructor fixes both the mode and which object sits in
 * which slot, and the private constructor keeps callers from pairing them freely.
 */
package app.ui.detail

import android.os.SystemClock
import app.ui.input.KeyRouter

/**
 * Takes a Compose KeyEvent and returns whether it was consumed; enabled gates most actions in
 * modes 0 and 2, while in mode 1 it chooses the stepping direction.
 */
class P2pContent private constructor(
    val mode: Int,
    val primary: Any?,
    val onAction: (() -> Unit)?,
    val secondary: Any?,
    val target: Any?,
    val enabled: Boolean,
    val handler: Any?,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {

    // Player keys: back, play/pause and seeking with steps that grow with the repeat count
    constructor(
        onAction: () -> Unit,
        enabled: Boolean,
        primary: androidx.compose.runtime.MutableState<Boolean>,
        secondary: androidx.compose.runtime.MutableState<Boolean>,
        target: androidx.compose.runtime.MutableLongState,
        handler: androidx.compose.runtime.MutableIntState
    ) : this(0, primary, onAction, secondary, target, enabled, handler)

    // Steps through the options, with null as the first one, and throttles held keys
    constructor(
        primary: java.util.concurrent.atomic.AtomicLong,
        onAction: () -> Unit,
        secondary: List<*>,
        target: String?,
        enabled: Boolean,
        handler: (String?) -> Unit
    ) : this(1, primary, onAction, secondary, target, enabled, handler)

    // Menu key handling, also through the key router
    constructor(
        enabled: Boolean,
        onAction: (() -> Unit)?,
        target: KeyRouter,
        primary: androidx.compose.runtime.MutableState<Boolean>,
        handler: androidx.compose.runtime.MutableIntState,
        secondary: androidx.compose.runtime.MutableState<Boolean>
    ) : this(2, primary, onAction, secondary, target, enabled, handler)

    override fun invoke(o: androidx.compose.ui.input.key.KeyEvent): Boolean {
        when (mode) {
            // Mode 0: player keys
            0 -> {
                val event = o.nativeKeyEvent
                val counter = handler as androidx.compose.runtime.MutableIntState
                val player = target as androidx.compose.runtime.MutableLongState
                val paused = primary as androidx.compose.runtime.MutableState<Boolean>
                val controlsVisible = secondary as androidx.compose.runtime.MutableState<Boolean>

                // Only ACTION_DOWN (0) presses act; releases are never consumed here, and held
                // keys arrive as repeated downs with a growing repeatCount.
                val ownerFocused = event.action == 0

                if (!ownerFocused) {
                    return false
                } else {
                    val code = event.keyCode
                    var valid = true

                    when (code) {
                        // 66, 160 and 85 are Enter, numpad Enter and media play/pause: each
                        // toggles paused and shows the controls, the same as D-pad center (23)
                        // below.
                        66, 160, 85 -> {
                            if (!enabled) return false
                            paused.value = !paused.value
                            controlsVisible.value = true
                            valid = true
                        }

                        // Escape (111) and Back (4) call onAction even when disabled; this mode's
                        // constructor takes a non-null onAction, so the !! holds.
                        111 -> {
                            onAction!!()
                            valid = true
                        }

                        // Media play (126) and pause (127) set paused to a fixed value instead of
                        // toggling it.
                        126 -> {
                            if (!enabled) return false
                            paused.value = false
                            valid = true
                        }

                        127 -> {
                            if (!enabled) return false
                            paused.value = true
                            valid = true
                        }

                        23 -> {
                            if (!enabled) return false
                            paused.value = !paused.value
                            controlsVisible.value = true
                            valid = true
                        }

                        4 -> {
                            onAction!!()
                            valid = true
                        }

                        // Left (21) seeks back by a step chosen from repeatCount: 0 to 1 gives 3
                        // s, 2 to 5 gives 5 s, 6 to 11 gives 8 s and 12 or more 12 s, so holding
                        // the key seeks faster. Example: repeatCount 4 writes -5000.
                        21 -> {
                            if (!enabled) return false
                            val rc = event.repeatCount
                            val delta = if (rc >= 12) {
                                -12_000L
                            } else {
                                if (rc >= 6) {
                                    -8_000L
                                } else {
                                    if (rc >= 2) {
                                        -5_000L
                                    } else {
                                        -3_000L
                                    }
                                }
                            }
                            // The delta replaces the previous value rather than adding to it;
                            // counter rises on every seek, so it changes even when two presses
                            // write the same delta.
                            player.longValue = delta
                            counter.intValue += 1
                            controlsVisible.value = true
                            valid = true
                        }

                        // Right (22) mirrors Left with positive steps of the same sizes.
                        22 -> {
                            if (!enabled) return false
                            val rc = event.repeatCount
                            val delta = if (rc >= 12) {
                                12_000L
                            } else {
                                if (rc >= 6) {
                                    8_000L
                                } else {
                                    if (rc >= 2) {
                                        5_000L
                                    } else {
                                        3_000L
                                    }
                                }
                            }
                            player.longValue = delta
                            counter.intValue += 1
                            controlsVisible.value = true
                            valid = true
                        }

                        // Down (20) hides the controls and Up (19) shows them; both are consumed.
                        20 -> {
                            if (!enabled) return false
                            controlsVisible.value = false
                            valid = true
                        }

                        19 -> {
                            if (!enabled) return false
                            controlsVisible.value = true
                            valid = true
                        }

                        else -> {
                            // Unlisted keys are not consumed.
                            valid = false
                        }
                    }

                    return valid
                }
            }
            // Mode 1: option stepping
            1 -> {
                // Here secondary is the option list, primary the time of the last accepted repeat,
                // target the current selection and handler the selection callback.
                val event = o.nativeKeyEvent
                val options = secondary as List<String?>
                val lastRepeat = primary as java.util.concurrent.atomic.AtomicLong
                val onSelect = handler as (String?) -> Unit

                val ownerFocused = event.action == 0

                if (!ownerFocused) return false

                // Held keys are throttled: a repeat within 112 ms of the last accepted one is
                // consumed without action. Example: last accepted at 1000, repeats at 1050 and
                // 1120: the first is swallowed, the second runs and stores 1120. First presses
                // (repeatCount 0) are never throttled and never update the time.
                if (event.repeatCount > 0) {
                    val now = SystemClock.uptimeMillis()
                    if (now - lastRepeat.get() < 112L) return true
                    lastRepeat.set(now)
                }

                // Down calls onAction and carries on; being neither Left nor Right, it then ends
                // in false and stays unconsumed.
                if ((androidx.compose.ui.input.key.Key(event.keyCode) == androidx.compose.ui.input.key.Key.DirectionDown)
                ) {
                    onAction!!()
                }

                // With no options nothing can be selected, so the key is passed on.
                if (options.isEmpty()) return false

                // A leading null makes no selection the first entry; a target not in the list
                // gives index -1.
                val list = listOf<String?>(null) + options
                val indexOf = list.indexOf(target as String?)
                val key = androidx.compose.ui.input.key.Key(event.keyCode)
                // enabled picks the direction: when true Left moves to the next entry and Right to
                // the previous, when false the reverse. Example: options [a, b], target a (index
                // 1), enabled: Left selects b, Right selects null. At either end no callback
                // fires, but the key is still consumed.
                val handled = if ((key == androidx.compose.ui.input.key.Key.DirectionLeft)
                ) {
                    if (enabled) {
                        // With index -1 this check passes and list[0], the null entry, is
                        // selected.
                        if (indexOf < list.lastIndex) {
                            onSelect(list[indexOf + 1])
                        }
                    } else {
                        if (indexOf > 0) {
                            onSelect(list[indexOf - 1])
                        }
                    }
                    true
                } else {
                    if ((key == androidx.compose.ui.input.key.Key.DirectionRight)
                    ) {
                        if (enabled) {
                            if (indexOf > 0) {
                                onSelect(list[indexOf - 1])
                            }
                        } else {
                            if (indexOf < list.lastIndex) {
                                onSelect(list[indexOf + 1])
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
                return handled
            }
            // Mode 2: menu key
            else -> {
                // Here primary is the active flag, secondary the menu-pressed flag, handler a
                // counter and target the KeyRouter.
                val event = o.nativeKeyEvent
                val counter = handler as androidx.compose.runtime.MutableIntState
                val menuPressed = secondary as androidx.compose.runtime.MutableState<Boolean>
                val code = event.action
                val callback = onAction
                val active = primary as androidx.compose.runtime.MutableState<Boolean>

                // On ACTION_DOWN, while enabled and active, each D-pad or Back press bumps the
                // counter; this alone does not consume the key.
                if (code == 0) {
                    if (enabled) {
                        if (active.value) {
                            when (event.keyCode) {
                                19, 20, 21, 22 -> {
                                    counter.intValue += 1
                                }
                                4 -> {
                                    counter.intValue += 1
                                }
                            }
                        }
                    }

                    // The Menu key (82) sets menuPressed and runs the callback at once, but only
                    // when a callback exists.
                    if (callback != null) {
                        if (event.keyCode == 82) {
                            menuPressed.value = true
                            callback()
                            return true
                        }
                    }
                }

                val target = target as KeyRouter
                run {
                    // Without a callback result stays null, so routing is skipped and only the
                    // release handling below can consume a key.
                    val result =
                        callback?.let {
                            target.route(
                                event,
                                SelectKeyPredicate2.IS_SELECT_KEY,
                                ToggleLambda(
                                    callback,
                                    menuPressed,
                                    14
                                )
                            )
                        }
                    // A key the router handled is consumed, and on its release menuPressed is
                    // cleared too.
                    if (result == true) {
                        if (event.action == 1) {
                            menuPressed.value = false
                        }
                        return true
                    }

                    // While menuPressed is set, the release of center, Enter, numpad Enter or Menu
                    // clears it and is consumed.
                    if (event.action == 1) {
                        if (menuPressed.value) {
                            when (event.keyCode) {
                                23, 66, 160, 82 -> {
                                    menuPressed.value = false
                                    return true
                                }
                            }
                        }
                    }
                    // Everything else, including releases while menuPressed is false, is passed
                    // on.
                    return false
                }
            }
        }
    }
}
