/*
 * A two-argument function object whose caseIndex, fixed at construction, picks the branch that
 * runs, and every branch works through the one shared MutableState. Cases 2 and 3 store a string
 * or clear it, and case 1 turns two rectangles into a TransformOrigin and stores it. Case 0
 * composes a Text whose message comes from the stored string. The default case composes one
 * ChoiceItem per minimum-rating option and marks the one equal to the stored number. The composing
 * branches first ask shouldExecute and call skipToGroupEnd() instead when it returns false, and
 * every branch returns Unit.
 */
package app.ui

import com.richflix.tv.R
import kotlin.Unit
import kotlin.math.max
import kotlin.math.min
import app.profile.bridge.RecsScreensBridge.ChoiceItem
import app.profile.StateSetterAction
import app.profile.minRatingOptions

/**
 * Arguments are cast to the types the chosen case expects, so a mismatched argument throws
 * ClassCastException, and the default case also covers any caseIndex other than 0 to 3.
 */
class MultiCaseComposable(val state: androidx.compose.runtime.MutableState<Any?>, val caseIndex: Int) :
    (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any =
        when (this.caseIndex) {
            // Stores the string while the flag is true and null when it is false, whatever was
            // stored before; for example ("a", false) clears a stored "b".
            3 -> {
                val picker = p1 as String
                state.value = if (p2 as Boolean) picker else null
                Unit
            }

            1 -> {
                val ideal = p1 as androidx.compose.ui.unit.IntRect
                val bounds = p2 as androidx.compose.ui.unit.IntRect
                // Pivot fractions of the transform origin, measured where the two bounds overlap
                val idealHBias = if (bounds.left < ideal.right) {
                    if (bounds.right <= ideal.left) {
                        1f
                    } else if (bounds.width != 0) {
                        val center = (min(ideal.right, bounds.right) + max(ideal.left, bounds.left)) / 2
                        (center - bounds.left).toFloat() / bounds.width
                    } else {
                        // A zero-width bounds yields 0 rather than dividing by zero.
                        0f
                    }
                } else {
                    0f
                }
                // Same rule vertically, with top and bottom in place of left and right.
                val idealVBias = if (bounds.top < ideal.bottom) {
                    if (bounds.bottom <= ideal.top) {
                        1f
                    } else if (bounds.height != 0) {
                        val center = (min(ideal.bottom, bounds.bottom) + max(ideal.top, bounds.top)) / 2
                        (center - bounds.top).toFloat() / bounds.height
                    } else {
                        0f
                    }
                } else {
                    0f
                }
                state.value = androidx.compose.ui.graphics.TransformOrigin(idealHBias, idealVBias)
                Unit
            }

            // Same behaviour as case 3: the string while the flag is true, otherwise null.
            2 -> {
                val picker = p1 as String
                state.value = if (p2 as Boolean) picker else null
                Unit
            }

            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Only the low two bits of flags feed shouldExecute; when they equal 2 its first
                // argument is false.
                val flags = p2 as Int
                val composerImpl = composer

                // The content is composed only when shouldExecute returns true; otherwise skipToGroupEnd() runs in its
                // place.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (flags and 3) != 2, flags and 1)) {
                    // "saved" and "failed" map to string resources, any other value is shown as is
                    var errorState = state.value as String?
                    var message: String? = null
                    // Every startReplaceGroup here is closed by endReplaceGroup() on the same branch, so keep them paired
                    // when branches change.
                    if (errorState == null) {
                        composerImpl.startReplaceGroup(2124142140)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(2124142141)
                        // Example traces: "saved" gives collections_saved_downloads, "failed"
                        // gives collections_export_failed, and a value such as "x.json" passes
                        // through unchanged; message then takes that value.
                        if (errorState == "saved") {
                            errorState = run { composerImpl.startReplaceGroup(-470488033); androidx.compose.ui.res.bridge.stringResource(R.string.collections_saved_downloads, composer, 0).also { composerImpl.endReplaceGroup() } }
                        } else if (errorState != "failed") {
                            composerImpl.startReplaceGroup(-470482067)
                            composerImpl.endReplaceGroup()
                        } else {
                            errorState = run { composerImpl.startReplaceGroup(-470484931); androidx.compose.ui.res.bridge.stringResource(R.string.collections_export_failed, composer, 0).also { composerImpl.endReplaceGroup() } }
                        }
                        message = errorState
                        composerImpl.endReplaceGroup()
                    }
                    // message is null only when the state itself was null, so
                    // collections_export_file is the default text.
                    if (message == null) {
                        message = run { composerImpl.startReplaceGroup(-1178394714); androidx.compose.ui.res.bridge.stringResource(R.string.collections_export_file, composer, 0).also { composerImpl.endReplaceGroup() } }
                    } else {
                        composerImpl.startReplaceGroup(-1178405688)
                        composerImpl.endReplaceGroup()
                    }
                    androidx.compose.material3.bridge.TextBridge.Text(
                        message,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val flags = p2 as Int
                val composerImpl = composer

                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (flags and 3) != 2, flags and 1)) {
                    // One ChoiceItem per entry, in list order; entries must be numbers. Zero is
                    // labelled recs_min_any and any other value n is labelled "n+", e.g. 7 becomes
                    // "7+".
                    for (rating in minRatingOptions) {
                        val ratingInt = (rating as Number).toInt()
                        (if (ratingInt == 0) run { composerImpl.startReplaceGroup(-1044780932); androidx.compose.ui.res.bridge.stringResource(R.string.recs_min_any, composer, 0).also { composerImpl.endReplaceGroup() } }
                        else {
                            composerImpl.startReplaceGroup(-1044779584)
                            composerImpl.endReplaceGroup()
                            "${ratingInt}+"
                        }).let { label ->
                            val isSelected = (state.value as Number).toInt() == ratingInt
                            // Both changed() calls always run because `or` does not short-circuit,
                            // so the composer sees the same sequence of calls on every pass.
                            val changed = composerImpl.changed(state) or composerImpl.changed(ratingInt)
                            // The click action is rebuilt only when f or d reports a change or R
                            // returns androidx.compose.runtime.Composer.Empty. Otherwise the stored action is reused, so the
                            // captured rating stays current.
                            var onClick = composerImpl.rememberedValue()
                            // A new StateSetterAction is made when the state object or this rating
                            // changed, or when no value has been stored yet; it is stored back
                            // with updateRememberedValue.
                            if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                                onClick = StateSetterAction(ratingInt, state, 0)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            // isSelected requires the state to hold a number; a null or
                            // non-numeric value makes the earlier cast throw.
                            ChoiceItem(0, 4, composer, label, onClick as () -> Unit, isSelected, false)
                        }
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }

}
