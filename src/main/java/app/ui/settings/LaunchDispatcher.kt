/*
 * Turns one untyped setter callback into thirty possible coroutine launches. The switch, fixed at
 * construction, picks a branch. That branch casts the incoming value to the type it expects,
 * builds a lambda object from prefs, the value and a fixed code, and launches it in scope. Five
 * lambda classes are used: BooleanLambda, IntLambda, StateCollectorLambda, Destination and
 * ToggleLambda. Each call starts a new coroutine and returns without waiting, so two quick calls
 * may overlap, and this class does not fix the order in which they finish.
 */
package app.ui.settings

import com.sysalin.tv.data.local.CatalogStore
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.data.local.SourceFilterMode
import com.sysalin.tv.data.local.SubtitleMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Setter callback that launches, in [scope], the [prefs] update selected by [switch]
 * and hands it the new value.
 */
class LaunchDispatcher(
    val scope: CoroutineScope,
    val prefs: SettingsRoute2ViewModel,
    val switch: Int,
) : (Any?) -> Unit {

    /**
     * The value must match the type the chosen branch casts to. A null or mismatched value makes
     * the cast throw before anything is launched.
     */
    override fun invoke(value: Any?) {
        // switch never changes after construction, so one instance always takes the same branch.
        // For example, switch 9 casts to SubtitleMode and launches StateCollectorLambda with code
        // 9. Any negative switch, or any switch of 29 or more, falls through to the else branch.
        when (switch) {
            0 -> {
                val boolValue = value as Boolean
                // The last argument is a fixed code that tells apart branches sharing a lambda
                // class. Across these branches the BooleanLambda codes run from 9 to 29, each used
                // once, and do not track switch: switch 2 uses 10 and switch 10 uses 16.
                val update = BooleanLambda(
                    prefs,
                    boolValue,
                    9,
                )
                // launch returns at once, and its Job is discarded here. Callers therefore cannot
                // await or cancel this single update except through scope itself.
                scope.launch(
                    block = update,
                )
            }
            1 -> {
                val intValue = value as Int
                // IntLambda codes 5, 6 and 7 belong to switch 1, 22 and 23. The cast accepts only
                // an Int, not another numeric type such as Long.
                val m1 = IntLambda(prefs, intValue, 5)
                scope.launch(block = m1)
            }
            2 -> {
                val newValue = value as Boolean
                val udlr = BooleanLambda(prefs, newValue, 10)
                scope.launch(block = udlr)
            }
            3 -> {
                val booleanValue = value as Boolean
                val uspkl = BooleanLambda(prefs, booleanValue, 11)
                scope.launch(block = uspkl)
            }
            4 -> {
                val booleanValue = value as Boolean
                val usal = BooleanLambda(prefs, booleanValue, 12)
                scope.launch(block = usal)
            }
            5 -> {
                val booleanValue = value as Boolean
                val regex = BooleanLambda(prefs, booleanValue, 13)
                scope.launch(block = regex)
            }
            6 -> {
                val booleanValue = value as Boolean
                val uskip = BooleanLambda(prefs, booleanValue, 14)
                scope.launch(block = uskip)
            }
            7 -> {
                val boolValue = value as Boolean
                val ubksp = BooleanLambda(prefs, boolValue, 15)
                scope.launch(block = ubksp)
            }
            8 -> {
                val v = value as CatalogStore
                // StateCollectorLambda takes its code first and prefs second, the reverse of the
                // other lambda classes. Codes 7, 9 and 8 pair with CatalogStore, SubtitleMode and
                // SourceFilterMode.
                val catalogStore = StateCollectorLambda(7, prefs, v)
                scope.launch(block = catalogStore)
            }
            9 -> {
                val v = value as SubtitleMode
                val usm = StateCollectorLambda(9, prefs, v)
                scope.launch(block = usm)
            }
            10 -> {
                val newValue = value as Boolean
                val usf2x = BooleanLambda(prefs, newValue, 16)
                scope.launch(block = usf2x)
            }
            11 -> {
                val newValue = value as Boolean
                val imax = BooleanLambda(prefs, newValue, 17)
                scope.launch(block = imax)
            }
            12 -> {
                val newValue = value as Boolean
                val af = BooleanLambda(prefs, newValue, 18)
                scope.launch(block = af)
            }
            13 -> {
                val newValue = value as Boolean
                val astc = BooleanLambda(prefs, newValue, 19)
                scope.launch(block = astc)
            }
            14 -> {
                val newValue = value as Boolean
                val an = BooleanLambda(prefs, newValue, 20)
                scope.launch(block = an)
            }
            15 -> {
                val v = value as LayoutMode
                // This is the only branch that takes a LayoutMode, and it passes code 1 to
                // Destination.
                val uLayout = Destination(prefs, v, 1)
                scope.launch(block = uLayout)
            }
            16 -> {
                val newValue = value as Boolean
                val recv = BooleanLambda(prefs, newValue, 21)
                scope.launch(block = recv)
            }
            17 -> {
                val newValue = value as Boolean
                val mkv = BooleanLambda(prefs, newValue, 22)
                scope.launch(block = mkv)
            }
            18 -> {
                val boolValue = value as Boolean
                val usplb = BooleanLambda(prefs, boolValue, 23)
                scope.launch(block = usplb)
            }
            19 -> {
                val boolValue = value as Boolean
                val ulrn = BooleanLambda(prefs, boolValue, 24)
                scope.launch(block = ulrn)
            }
            20 -> {
                val boolValue = value as Boolean
                val useh = BooleanLambda(prefs, boolValue, 25)
                scope.launch(block = useh)
            }
            21 -> {
                val boolValue = value as Boolean
                val ufl = BooleanLambda(prefs, boolValue, 26)
                scope.launch(block = ufl)
            }
            22 -> {
                val intValue = value as Int
                val m2 = IntLambda(prefs, intValue, 6)
                scope.launch(block = m2)
            }
            23 -> {
                val intValue = value as Int
                val m3 = IntLambda(prefs, intValue, 7)
                scope.launch(block = m3)
            }
            24 -> {
                val v = value as SourceFilterMode
                val usfm = StateCollectorLambda(8, prefs, v)
                scope.launch(block = usfm)
            }
            25 -> {
                val booleanValue = value as Boolean
                val utic = BooleanLambda(prefs, booleanValue, 27)
                scope.launch(block = utic)
            }
            26 -> {
                val boolValue = value as Boolean
                val ueal = BooleanLambda(prefs, boolValue, 28)
                scope.launch(block = ueal)
            }
            27 -> {
                val booleanValue = value as Boolean
                val uem = BooleanLambda(prefs, booleanValue, 29)
                scope.launch(block = uem)
            }
            28 -> {
                val boolValue = value as Boolean
                // ToggleLambda gets code 0 here and code 1 in the else branch. These are the only
                // two Boolean branches that do not use BooleanLambda.
                val urk = ToggleLambda(prefs, boolValue, 0)
                scope.launch(block = urk)
            }
            else -> {
                // Every switch value not listed above ends up here. An unexpected switch therefore
                // still treats the argument as a Boolean and launches ToggleLambda rather than
                // failing on the switch itself.
                val boolValue = value as Boolean
                val udd = ToggleLambda(prefs, boolValue, 1)
                scope.launch(block = udd)
            }
        }
    }
}
