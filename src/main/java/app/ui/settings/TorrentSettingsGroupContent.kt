/*
 * Builds the full list of handlers and plain values that TorrentSettingsContent takes, then calls
 * it with the same composer; when shouldExecute declines, it skips to the end of the group
 * instead. invoke reads the two settings holders once. It then walks a fixed chain of
 * rememberedValue slots, storing a handler object in each slot on the first pass and reusing it on
 * later passes. The twenty SettingsStatesAction slots are filled only while they are empty. Every
 * other slot is rebuilt when one of its keys changes: scope and callbacks for most, callbacks
 * alone for one, torrentSettings and callbacks for another. Each handler is found again only by
 * its place in that chain, so the blocks must run in the same order on every pass.
 */
package app.ui.settings

import app.account.ScopedBiCallback
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.core.torrent.TorrentSettingsData
import com.sysalin.tv.data.local.AutoplaySettings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import io.ktor.network.sockets.c_2
import kotlinx.coroutines.CoroutineScope

/**
 * A Function3 taking a ColumnScope, a nullable Composer and an Int flag word. It turns twenty-two state holders,
 * the two settings holders, scope and callbacks into the lambdas and values that
 * TorrentSettingsContent takes. States One to TwentyOne feed SettingsStatesAction and
 * TorrentSettingsCallback. TwentyTwo goes only to ScopedStateCallback and ScopedStateAction.
 * navigator is passed straight through.
 */
class TorrentSettingsGroupContent(
    val navigator: FocusRequester,
    val scope: CoroutineScope,
    val callbacks: ActionHandler,
    torrentSettings: MutableState<*>,
    playerSettings: MutableState<*>,
    val settingStateOne: MutableState<*>,
    val settingStateTwo: MutableState<*>,
    val settingStateThree: MutableState<*>,
    val settingStateFour: MutableState<*>,
    val settingStateFive: MutableState<*>,
    val settingStateSix: MutableState<*>,
    val settingStateSeven: MutableState<*>,
    val settingStateEight: MutableState<*>,
    val settingStateNine: MutableState<*>,
    val settingStateTen: MutableState<*>,
    val settingStateEleven: MutableState<*>,
    val settingStateTwelve: MutableState<*>,
    val settingStateThirteen: MutableState<*>,
    val settingStateFourteen: MutableState<*>,
    val settingStateFifteen: MutableState<*>,
    val settingStateSixteen: MutableState<*>,
    val settingStateSeventeen: MutableState<*>,
    val settingStateEighteen: MutableState<*>,
    val settingStateNineteen: MutableState<*>,
    val settingStateTwenty: MutableState<*>,
    val settingStateTwentyOne: MutableState<*>,
    val settingStateTwentyTwo: MutableState<*>
) : Function3<ColumnScope, Composer?, Int, Unit> {
    /**
     * Stored under the type State. Only value is read from it, and it also serves as the key passed
     * to composer.f for the torrent callback.
     */
    val torrentSettings: State<*> = torrentSettings
    /**
     * Read once per executed pass and cast to AutoplaySettings, and the result goes straight to
     * TorrentSettingsContent as its second argument. Unlike torrentSettings, it is never handed to
     * the composer as a key, so no remembered handler depends on it. Storing the constructor's
     * MutableState under the read-only State type leaves this class with no way to write either
     * settings holder.
     */
    val playerSettings: State<*> = playerSettings

    /**
     * The casts below to function types such as (Any?) -> Unit are unchecked. At runtime only the
     * Function0, Function1 or Function2 interface is tested, so an object of the right arity but
     * with other parameter types is not caught by the cast. For the skip test, intValue 17 gives
     * 17 and 17 = 17, which differs from 16, so that argument is true. intValue 16 gives 16 and so
     * false, and intValue 0 gives 0 and so true. The third argument is only the lowest bit of
     * intValue.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cardScope: ColumnScope, currentComposer: Composer?, intValue: Int) {
        // The parameter is nullable but this cast is not. A null, or any Composer that is not an Composer,
        // throws here before anything else runs.
        val composer = currentComposer as Composer
        // Runs the content unless the composer allows skipping it.
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (intValue and 17) != 16, intValue and 1)) {
            // Reading value of a Compose State during composition records the read, so a later
            // write to either holder schedules this scope to run again. Both casts are to non-null
            // types: a null value or a value of another type throws before any slot is read. These
            // reads happen only on the path where shouldExecute returned true.
            val value = playerSettings.value as AutoplaySettings
            // torrentSettings.value is read twice, once for each flag, within the same pass. The
            // flags are plain Booleans passed by value, so TorrentSettingsContent gets them as
            // they stood during this pass and not as a live view of the holder.
            val p2pEnabled = (torrentSettings.value as TorrentSettingsData).p2pEnabled
            // Only the two flags are taken out of TorrentSettingsData. In the final call,
            // hideTorrentStats sits between torrentSettingsCallback and handlerCallback11, and
            // p2pEnabled sits just before torrentSettingsCallback.
            val hideTorrentStats = (torrentSettings.value as TorrentSettingsData).hideTorrentStats
            // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet.
            // Every block compares against it with ===, so only that exact marker causes a build.
            // changed is reassigned just before each keyed block and is never read by the unkeyed
            // SettingsStatesAction blocks.
            val empty = Composer.Empty
            var changed: Boolean

            // Each state action gets its target state first, followed by the remaining states.
            var remembered: Any? = composer.rememberedValue()
            // There is no change check for the SettingsStatesAction blocks. An object is built
            // only when rememberedValue() returns the marker. On later runs whatever it returns is kept, even if
            // the state constructor arguments are now different instances.
            if (remembered === empty) {
                // First pass, traced: rememberedValue returns Composer.Empty, so this object is
                // built with settingStateOne as its target and 3 last, and then stored. On the
                // second pass rememberedValue returns that same object, the if is skipped, and the
                // cast passes it on as statesAction3. In all twenty SettingsStatesAction blocks
                // the target comes first. The other twenty states follow in the fixed order Two to
                // Nineteen, One, Twenty, TwentyOne, with the target left out. The trailing ints
                // are 0 to 19, each used once.
                remembered = SettingsStatesAction(
                    settingStateOne, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFourteen,
                    settingStateFifteen, settingStateSixteen, settingStateSeventeen, settingStateEighteen,
                    settingStateNineteen, settingStateTwenty, settingStateTwentyOne, 3
                )
                // Only a freshly built object is handed to updateRememberedValue. When rememberedValue() already returned one, it is
                // used as is.
                composer.updateRememberedValue(remembered)
            }
            // The rememberedValue() calls run in one fixed order on every run, and each cast expects the kind of
            // object built in its own block. Adding, removing or moving a block changes which
            // object each cast receives.
            val statesAction3 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // Here the target is settingStateTwenty, so by the order rule the tail runs Two to
                // Nineteen, then One, then TwentyOne. Compared with the statesAction3 block, One
                // and Twenty have traded places, first and twentieth, and every other position is
                // unchanged.
                remembered = SettingsStatesAction(
                    settingStateTwenty, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFourteen,
                    settingStateFifteen, settingStateSixteen, settingStateSeventeen, settingStateEighteen,
                    settingStateNineteen, settingStateOne, settingStateTwentyOne, 13
                )
                composer.updateRememberedValue(remembered)
            }
            // statesAction13 is the fourth argument of TorrentSettingsContent, right after
            // statesAction3. The order of these casts follows that call's parameters, not the
            // trailing ints.
            val statesAction13 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // With settingStateSeven as target, the tail is Two to Six, Eight to Nineteen,
                // One, Twenty, TwentyOne. That makes twenty states after the target, twenty-one in
                // all, and then the int 14.
                remembered = SettingsStatesAction(
                    settingStateSeven, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateEight, settingStateNine, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 14
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction14 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // In this run the blocks with 15, 16, 18 and 19 take Eight, Nine, Ten and Eleven
                // as targets. The block with 17 is not part of the run; it comes much later,
                // between settingsUpdate17 and settingsUpdate18.
                remembered = SettingsStatesAction(
                    settingStateEight, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateNine, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 15
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction15 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateNine, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 16
                )
                composer.updateRememberedValue(remembered)
            }
            // The variable suffix always copies the trailing int of its block, here 16, so the
            // names follow the ints and not the target state, which for this block is
            // settingStateNine.
            val statesAction16 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateTen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 18
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction18 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // As in every block whose target lies between Two and Nineteen, the last three
                // arguments before the int are One, Twenty and TwentyOne, in positions nineteen to
                // twenty-one.
                remembered = SettingsStatesAction(
                    settingStateEleven, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 19
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction19 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // The target here is settingStateTwo, the first state in the fixed order, so the
                // tail simply starts at Three and no state moves forward. One, Twenty and
                // TwentyOne then fill positions nineteen, twenty and twenty-one.
                remembered = SettingsStatesAction(
                    settingStateTwo, settingStateThree, settingStateFour, settingStateFive, settingStateSix,
                    settingStateSeven, settingStateEight, settingStateNine, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 0
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction0 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // With Three as target, Two follows it directly and the tail resumes at Four. Two
                // is therefore second, as it is in every block whose target is not Two.
                remembered = SettingsStatesAction(
                    settingStateThree, settingStateTwo, settingStateFour, settingStateFive, settingStateSix,
                    settingStateSeven, settingStateEight, settingStateNine, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 1
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction1 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateFour, settingStateTwo, settingStateThree, settingStateFive, settingStateSix,
                    settingStateSeven, settingStateEight, settingStateNine, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 2
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction2 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateFive, settingStateTwo, settingStateThree, settingStateFour, settingStateSix,
                    settingStateSeven, settingStateEight, settingStateNine, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 4
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction4 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateSix, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSeven, settingStateEight, settingStateNine, settingStateTen, settingStateEleven,
                    settingStateTwelve, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 5
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction5 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // Traced across all twenty blocks, the trailing int maps to targets as follows. 0,
                // 1, 2 go to Two, Three, Four; 3 goes to One; 4, 5 go to Five, Six; 6 to 12 go to
                // Thirteen to Nineteen; 13 goes to Twenty; 14, 15, 16 go to Seven, Eight, Nine; 17
                // goes to Twelve; 18, 19 go to Ten, Eleven.
                remembered = SettingsStatesAction(
                    settingStateThirteen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 6
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction6 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateFourteen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 7
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction7 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateFifteen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFourteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 8
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction8 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateSixteen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFourteen,
                    settingStateFifteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 9
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction9 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateSeventeen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFourteen,
                    settingStateFifteen, settingStateSixteen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 10
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction10 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateEighteen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFourteen,
                    settingStateFifteen, settingStateSixteen, settingStateSeventeen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 11
                )
                composer.updateRememberedValue(remembered)
            }
            val statesAction11 = remembered as () -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = SettingsStatesAction(
                    settingStateNineteen, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateTwelve, settingStateThirteen, settingStateFourteen,
                    settingStateFifteen, settingStateSixteen, settingStateSeventeen, settingStateEighteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 12
                )
                composer.updateRememberedValue(remembered)
            }
            // statesAction12 ends a run of nineteen unkeyed blocks. A change of scope, callbacks
            // or any state holder leaves all of these objects as they were built, because none of
            // these blocks consults the composer about changes.
            val statesAction12 = remembered as () -> Unit

            // From here on, blocks are keyed. A new object is built when either composer.changedInstance call
            // returns true or when rememberedValue() returns the marker. Otherwise the earlier object is kept,
            // with the scope and callbacks it was built with. Kotlin's Boolean or does not
            // short-circuit, so changedInstance runs for both scope and callbacks on every run. Using || instead
            // would skip the second call whenever the first returns true.
            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            // rememberedValue is still called after both changedInstance calls, even when changed
            // is already true. The slot is read on every pass whatever the outcome, and the block
            // keeps its place in the chain.
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // Traced over three passes. On pass one, rememberedValue returns Empty, so an
                // object with 16 is built and stored. On pass two, scope and callbacks are the
                // same instances, changed is false, and the stored object is kept. On pass three
                // callbacks is a new instance, so changedInstance(callbacks) is true, and a new
                // object holding the new callbacks replaces the one rememberedValue just returned.
                remembered = ScopedSettingsCallback(scope, callbacks, 16)
                // Writing only when a new object is built means a pass with unchanged keys leaves
                // the stored handler alone. TorrentSettingsContent then receives the identical
                // instance it got last time.
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback16 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // These ScopedSettingsCallback blocks differ only in the trailing int. scope and
                // callbacks are the same objects in each, so a new scope or callbacks rebuilds
                // every block whose key includes it, all within the same pass.
                remembered = ScopedSettingsCallback(scope, callbacks, 17)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback17 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 18)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback18 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 19)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback19 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 20)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback20 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 21)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback21 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 22)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback22 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 23)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback23 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 24)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback24 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 25)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback25 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 26)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback26 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 27)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback27 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // The suffix copies the int, here 29, the last ScopedSettingsCallback in this run.
                // The run used 16 to 27 before it, and ints 0 to 4 for this class appear further
                // down.
                remembered = ScopedSettingsCallback(scope, callbacks, 29)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback29 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // This is the first ScopedSettingsUpdate block. It uses the same key pair as the
                // ScopedSettingsCallback run, so rebuilds happen at the same moments; only the
                // class of the stored object differs.
                remembered = ScopedSettingsUpdate(scope, callbacks, 0)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate0 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 1)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate1 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 2)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate2 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 3)
                composer.updateRememberedValue(remembered)
            }
            // Ints 0 to 7 of ScopedSettingsUpdate run in sequence. Each lands in its own slot and
            // is passed to TorrentSettingsContent in the same order.
            val settingsUpdate3 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 4)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate4 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 5)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate5 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 6)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate6 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 7)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate7 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // ScopedBiCallback is the only object here cast to a two-argument function type.
                // It sits between settingsUpdate7 and settingsUpdate9, and biCallback17 arrives at
                // TorrentSettingsContent in that same position. Its key pair is the same as its
                // neighbours'.
                remembered = ScopedBiCallback(scope, callbacks, 17)
                composer.updateRememberedValue(remembered)
            }
            val biCallback17 = remembered as (Any?, Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 9)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate9 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 10)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate10 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // Like the SettingsStatesAction objects, ScopedSettingsAction is cast to a
                // zero-argument function. Unlike them, it is built from scope and callbacks only
                // and is rebuilt when either changes by instance.
                remembered = ScopedSettingsAction(scope, callbacks, 0)
                composer.updateRememberedValue(remembered)
            }
            val settingsAction0 = remembered as () -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsAction(scope, callbacks, 1)
                composer.updateRememberedValue(remembered)
            }
            val settingsAction1 = remembered as () -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsAction(scope, callbacks, 2)
                composer.updateRememberedValue(remembered)
            }
            val settingsAction2 = remembered as () -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // ScopedSettingsUpdate resumes here with 11 and continues through 14, 16 and 17
                // before the unkeyed statesAction17 block. It then goes on with 18 and onward.
                remembered = ScopedSettingsUpdate(scope, callbacks, 11)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate11 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 12)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate12 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 13)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate13 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 14)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate14 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 16)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate16 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 17)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate17 = remembered as (Any?) -> Unit

            remembered = composer.rememberedValue()
            if (remembered === empty) {
                // This is the only unkeyed block outside the first run. No changedInstance call
                // comes before it, so a new scope or callbacks leaves statesAction17 as first
                // built while its keyed neighbours are rebuilt. Its target settingStateTwelve
                // comes first, and Eleven and Thirteen close up around the space Twelve leaves.
                remembered = SettingsStatesAction(
                    settingStateTwelve, settingStateTwo, settingStateThree, settingStateFour, settingStateFive,
                    settingStateSix, settingStateSeven, settingStateEight, settingStateNine, settingStateTen,
                    settingStateEleven, settingStateThirteen, settingStateFourteen, settingStateFifteen,
                    settingStateSixteen, settingStateSeventeen, settingStateEighteen, settingStateNineteen,
                    settingStateOne, settingStateTwenty, settingStateTwentyOne, 17
                )
                composer.updateRememberedValue(remembered)
            }
            // statesAction17 is passed after settingsUpdate17 and before settingsUpdate18,
            // matching this block's place in the chain.
            val statesAction17 = remembered as () -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 18)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate18 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 19)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate19 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 20)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate20 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 21)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate21 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 22)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate22 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 23)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate23 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // The ScopedSettingsUpdate ints in this later run are 18 to 23 and then 25 to 29.
                // Each suffix copies its int.
                remembered = ScopedSettingsUpdate(scope, callbacks, 25)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate25 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 26)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate26 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 27)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate27 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 28)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate28 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsUpdate(scope, callbacks, 29)
                composer.updateRememberedValue(remembered)
            }
            val settingsUpdate29 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // ScopedSettingsChange is built like the other scoped handlers, from scope,
                // callbacks and an int, and uses the same key pair. Its ints 0 and 1 come here,
                // and 3 to 6 are spread among the state callbacks below.
                remembered = ScopedSettingsChange(scope, callbacks, 0)
                composer.updateRememberedValue(remembered)
            }
            val settingsChange0 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsChange(scope, callbacks, 1)
                composer.updateRememberedValue(remembered)
            }
            val settingsChange1 = remembered as (Any?) -> Unit

            // This is the one key that uses changed instead of changedInstance, so torrentSettings
            // is compared with equals and not by identity. scope is left out because
            // TorrentSettingsCallback is not given it. The key is the holder, not its value. A new
            // TorrentSettingsData written into the same holder leaves changed false, since the
            // holder equals itself, and the stored callback is kept.
            changed = composer.changed(torrentSettings) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // After callbacks and torrentSettings, the states follow the same order rule as
                // the SettingsStatesAction blocks, with settingStateTwentyOne in the target
                // position. Then come Two to Nineteen, One and Twenty, giving all twenty-one
                // states. settingStateTwentyTwo is not among them.
                remembered = TorrentSettingsCallback(
                    callbacks, torrentSettings, settingStateTwentyOne, settingStateTwo, settingStateThree,
                    settingStateFour, settingStateFive, settingStateSix, settingStateSeven, settingStateEight,
                    settingStateNine, settingStateTen, settingStateEleven, settingStateTwelve, settingStateThirteen,
                    settingStateFourteen, settingStateFifteen, settingStateSixteen, settingStateSeventeen,
                    settingStateEighteen, settingStateNineteen, settingStateOne, settingStateTwenty
                )
                composer.updateRememberedValue(remembered)
            }
            // torrentSettingsCallback goes to TorrentSettingsContent between p2pEnabled and
            // hideTorrentStats.
            val torrentSettingsCallback = remembered as (Any?) -> Unit

            changed = composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // Only callbacks and 11 go into this object, and callbacks alone is the key. A new
                // scope with the same callbacks instance leaves handlerCallback11 as it was.
                remembered = c_2(callbacks, 11)
                composer.updateRememberedValue(remembered)
            }
            val handlerCallback11 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // settingStateTwentyTwo goes into the object but is not part of the key. If scope
                // and callbacks stay the same instances, the stored object keeps the holder it was
                // built with.
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 8)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback8 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // The ScopedStateCallback ints appear here as 8 to 12, and 4 to 7 appear later.
                // The order follows TorrentSettingsContent's parameters, and each suffix copies
                // its int.
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 9)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback9 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // settingsChange3 sits between stateCallback9 and stateCallback10, the same place
                // it takes in the final call.
                remembered = ScopedSettingsChange(scope, callbacks, 3)
                composer.updateRememberedValue(remembered)
            }
            val settingsChange3 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 10)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback10 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 11)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback11 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 12)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback12 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // Ints 4, 5 and 6 of ScopedSettingsChange follow one another here. Together with
                // 0, 1 and 3 above, they are the only ScopedSettingsChange handlers built.
                remembered = ScopedSettingsChange(scope, callbacks, 4)
                composer.updateRememberedValue(remembered)
            }
            val settingsChange4 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsChange(scope, callbacks, 5)
                composer.updateRememberedValue(remembered)
            }
            val settingsChange5 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsChange(scope, callbacks, 6)
                composer.updateRememberedValue(remembered)
            }
            val settingsChange6 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // ScopedSettingsCallback appears again with ints 0 to 4, interleaved with state
                // callbacks. These are separate slots from the 16 to 29 ones above, and each keeps
                // its own object.
                remembered = ScopedSettingsCallback(scope, callbacks, 0)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback0 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // stateCallback4 receives the same settingStateTwentyTwo holder as stateCallback8
                // to stateCallback12. The blocks differ only in the trailing int.
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 4)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback4 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 1)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback1 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 5)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback5 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 6)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback6 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 2)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback2 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 3)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback3 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedSettingsCallback(scope, callbacks, 4)
                composer.updateRememberedValue(remembered)
            }
            val settingsCallback4 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // ScopedStateAction is the zero-argument counterpart built with
                // settingStateTwentyTwo. Its key covers only scope and callbacks, like
                // ScopedStateCallback.
                remembered = ScopedStateAction(scope, callbacks, settingStateTwentyTwo, 0)
                composer.updateRememberedValue(remembered)
            }
            val stateAction0 = remembered as () -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                // stateCallback7 is placed between stateAction0 and stateAction1, which is its
                // position in the final argument list.
                remembered = ScopedStateCallback(scope, callbacks, settingStateTwentyTwo, 7)
                composer.updateRememberedValue(remembered)
            }
            val stateCallback7 = remembered as (Any?) -> Unit

            changed = composer.changedInstance(scope) or composer.changedInstance(callbacks)
            remembered = composer.rememberedValue()
            if (changed || remembered === empty) {
                remembered = ScopedStateAction(scope, callbacks, settingStateTwentyTwo, 1)
                composer.updateRememberedValue(remembered)
            }
            // This is the last slot in the chain. The call after it passes navigator, value, every
            // handler, p2pEnabled and hideTorrentStats by position, then composer and the fixed
            // Int 920350080. Many neighbouring arguments share a function type, so the list has to
            // match TorrentSettingsContent's parameter order by hand; a misordered argument would
            // still compile.
            val stateAction1 = remembered as () -> Unit

            TorrentSettingsContent(
                navigator, value, statesAction3, statesAction13, statesAction14, statesAction15, statesAction16,
                statesAction18, statesAction19, statesAction0, statesAction1, statesAction2, statesAction4,
                statesAction5, statesAction6, statesAction7, statesAction8, statesAction9, statesAction10,
                statesAction11, statesAction12, settingsCallback16, settingsCallback17, settingsCallback18,
                settingsCallback19, settingsCallback20, settingsCallback21, settingsCallback22, settingsCallback23,
                settingsCallback24, settingsCallback25, settingsCallback26, settingsCallback27, settingsCallback29,
                settingsUpdate0, settingsUpdate1, settingsUpdate2, settingsUpdate3, settingsUpdate4,
                settingsUpdate5, settingsUpdate6, settingsUpdate7, biCallback17, settingsUpdate9, settingsUpdate10,
                settingsAction0, settingsAction1, settingsAction2, settingsUpdate11, settingsUpdate12,
                settingsUpdate13, settingsUpdate14, settingsUpdate16, settingsUpdate17, statesAction17,
                settingsUpdate18, settingsUpdate19, settingsUpdate20, settingsUpdate21, settingsUpdate22,
                settingsUpdate23, settingsUpdate25, settingsUpdate26, settingsUpdate27, settingsUpdate28,
                settingsUpdate29, settingsChange0, settingsChange1, p2pEnabled, torrentSettingsCallback,
                hideTorrentStats, handlerCallback11, stateCallback8, stateCallback9, settingsChange3,
                stateCallback10, stateCallback11, stateCallback12, settingsChange4, settingsChange5,
                settingsChange6, settingsCallback0, stateCallback4, settingsCallback1, stateCallback5,
                stateCallback6, settingsCallback2, settingsCallback3, settingsCallback4, stateAction0,
                stateCallback7, stateAction1, composer, 920350080
            )
        } else {
            // Reached when shouldExecute returns false, for example for intValue 16. None of the blocks above
            // run on this path, so rememberedValue() and updateRememberedValue are not called.
            composer.skipToGroupEnd()
        }
    }
}
