/*
 * Acts as a single function object that does one of three jobs, chosen by the kind value each
 * public constructor fixes. Kind 0 adds one lazy-list row per episode-filtered stream, kind 1
 * registers a ResumeLifecycleObserver on a lifecycle owner, and any other kind adds the general
 * playback-settings rows; the settings constructor passes 2. The twelve fields are untyped slots
 * whose meaning depends on kind, and invoke casts them back to the types that kind's constructor
 * accepted. Kinds 0 and 2 return Unit; kind 1 returns a ListenerDisposer.
 */
@file:Suppress("UNCHECKED_CAST")

package app.player

import androidx.lifecycle.LifecycleOwner
import app.library.ui.IndexedInvoker
import app.search.ResumeLifecycleObserver
import app.search.SearchViewModel
import app.util.castTo
import app.ui.detail.ListenerDisposer
import app.ui.detail.RowItemsFactory
import app.ui.detail.ScreenContentLambda
import app.ui.detail.StreamItemLambda
import app.ui.settings.AutoSkipItemLambda
import app.ui.settings.GeneralSettingItemLambda
import app.ui.settings.SettingItem
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.data.local.AutoplaySettings
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Only the public constructors call this one. Each pairs its kind with argument types that match
 * the casts in that kind's invoke branch. Slot names do not describe their contents: for example,
 * scope holds a CoroutineScope for kinds 0 and 1 but the two-argument auto-skip callback for kind
 * 2.
 */
class PlayerScreenContent private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val primary: Any?,
    private val selectedState: Any?,
    private val scope: Any?,
    private val extra: Any?,
    private val stateL: Any?,
    private val stateM: Any?,
    private val stateN: Any?,
    private val stateR: Any?,
    private val stateS: Any?,
    private val stateT: Any?
) : (Any?) -> Any? {

    /**
     * Kind 1 sets up the lifecycle observer for the search screen, with seven MutableState slots
     * handed on to the observer.
     */
    constructor(
        owner: LifecycleOwner,
        primary: SearchViewModel,
        selectedState: MutableState<Any?>,
        scope: CoroutineScope,
        extra: androidx.compose.ui.platform.SoftwareKeyboardController,
        stateL: MutableState<Any?>,
        stateM: MutableState<Any?>,
        stateN: MutableState<Any?>,
        stateR: MutableState<Any?>,
        stateS: MutableState<Any?>,
        stateT: MutableState<Any?>
    ) : this(1, owner, primary, selectedState, scope, extra, stateL, stateM, stateN, stateR, stateS, stateT)

    /**
     * Kind 2 builds the general settings rows. Most slots carry change callbacks, stateN carries a
     * FocusRequester and scope carries a two-argument callback.
     */
    constructor(
        owner: AutoplaySettings,
        stateT: (Any?) -> Any?,
        primary: SettingItem,
        selectedState: MutableState<Any?>,
        extra: (Any?) -> Any?,
        stateR: (Any?) -> Any?,
        stateS: (Any?) -> Any?,
        stateM: (Any?) -> Any?,
        stateL: MutableState<Any?>,
        stateN: FocusRequester,
        scope: (Any?, Any?) -> Any?
    ) : this(2, owner, primary, selectedState, scope, extra, stateL, stateM, stateN, stateR, stateS, stateT)

    /**
     * Kind 0 builds the stream rows. Parameter order differs from slot order, so stateS carries
     * the value map and stateT the item-action callback.
     */
    constructor(
        owner: PlayerUiState,
        primary: List<*>,
        stateS: Map<*, *>,
        stateT: (Any?) -> Any?,
        selectedState: MutableState<Any?>,
        extra: List<*>,
        stateR: List<*>,
        scope: CoroutineScope,
        stateL: MutableState<Any?>,
        stateM: MutableState<Any?>,
        stateN: MutableState<Any?>
    ) : this(0, owner, primary, selectedState, scope, extra, stateL, stateM, stateN, stateR, stateS, stateT)

    /**
     * The argument is cast to LazyListScope in kinds 0 and 2 and throws ClassCastException if it
     * is anything else. Kind 1 never reads it.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = owner as PlayerUiState
                val keyList = primary as List<*>
                val valueMap = stateS as Map<*, *>
                // Casts to generic function and collection types like this one are unchecked,
                // which is why the file suppresses UNCHECKED_CAST.
                val onItemAction = stateT as (Any?) -> Any?
                val extraList = extra as List<*>
                val otherList = stateR as List<*>
                val coroutineScope = scope as CoroutineScope
                val mState = stateM as MutableState<Any?>
                val nState = stateN as MutableState<Any?>
                val lazyScope = o as LazyListScope
                // The row count, key provider, content-type provider and row content all take this
                // same list, so they agree on which stream each index means.
                val list = uiState.episodeFilteredStreams
                // keyList goes both to the key provider and to the row content, so both work from
                // the same list.
                val keyProvider = StreamItemLambda(keyList, 1, 0.toByte())
                val size = list.size
                val itemKey = IndexedInvoker(keyProvider, list, 6)
                val itemContentType = RowItemsFactory(list, 11)
                val itemContent = StreamListContent(
                    list, valueMap, keyList, uiState, onItemAction, selectedState as MutableState<Any?>, extraList, otherList, coroutineScope,
                    stateL as MutableState<Any?>, mState, nState
                )
                // Registers size rows. The row content is wrapped with composableLambdaInstance
                // and cast to the LazyItemScope.(Int) form that items expects.
                lazyScope.items(size, itemKey as (Int) -> Any, itemContentType as (Int) -> Any?, androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, itemContent).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
                return Unit
            }

            1 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val viewModel = primary as SearchViewModel
                val coroutineScope = scope as CoroutineScope
                val handle = extra as androidx.compose.ui.platform.SoftwareKeyboardController
                val mState = stateM as MutableState<Boolean>
                val nState = stateN as MutableState<Boolean>
                val rState = stateR as MutableState<Boolean>
                val sState = stateS as MutableState<Boolean>
                val tState = stateT as MutableState<Any?>
                // selectedState and stateL are treated as Boolean states here, although the
                // constructor types them as MutableState<Any?>.
                val observer = ResumeLifecycleObserver(
                    viewModel, selectedState as MutableState<Boolean>, coroutineScope, handle,
                    stateL as MutableState<Boolean>, mState, nState, rState, sState, tState
                )
                lifecycleOwner.lifecycle.addObserver(observer)
                // The observer is added at invoke time, so each invoke adds one more observer. The
                // returned ListenerDisposer is given that same owner and observer.
                return ListenerDisposer(lifecycleOwner, observer, 11)
            }

            else -> {
                // Every settings row receives the same settings object, SettingItem and shared
                // state. Only its change callback and trailing index differ.
                val settings = owner as AutoplaySettings
                val onLoadingOverlayChange = stateT as (Any?) -> Any?
                val settingItem = primary as SettingItem
                val onPauseOverlayChange = extra as (Any?) -> Any?
                val onOsdClockChange = stateR as (Any?) -> Any?
                val onSkipIntroChange = stateS as (Any?) -> Any?
                val onParentalGuideChange = stateM as (Any?) -> Any?
                val requester = stateN as FocusRequester
                val onAutoSkipChange = scope as (Any?, Any?) -> Any?
                val lazyScope = o as LazyListScope
                val sharedState = selectedState as MutableState<Any?>
                // Rows are emitted in a fixed order, each under its own string key. LazyList keys
                // must be unique within the list, so any new row needs a new key.
                val loadingOverlayItem = GeneralSettingItemLambda(settings, onLoadingOverlayChange, settingItem, sharedState, 0)
                lazyScope.item("general_loading_overlay", null, androidx.compose.runtime.internal.composableLambdaInstance(-1757162101, true, loadingOverlayItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                val pauseOverlayItem = GeneralSettingItemLambda(settings, onPauseOverlayChange, settingItem, sharedState, 1)
                lazyScope.item("general_pause_overlay", null, androidx.compose.runtime.internal.composableLambdaInstance(-1967689790, true, pauseOverlayItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                val osdClockItem = GeneralSettingItemLambda(settings, onOsdClockChange, settingItem, sharedState, 2)
                lazyScope.item("general_osd_clock", null, androidx.compose.runtime.internal.composableLambdaInstance(2146560195, true, osdClockItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                val skipIntroItem = GeneralSettingItemLambda(settings, onSkipIntroChange, settingItem, sharedState, 3)
                lazyScope.item("general_skip_intro", null, androidx.compose.runtime.internal.composableLambdaInstance(1965842884, true, skipIntroItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                val parentalGuideItem = GeneralSettingItemLambda(settings, onParentalGuideChange, settingItem, sharedState, 4)
                lazyScope.item("general_parental_guide", null, androidx.compose.runtime.internal.composableLambdaInstance(1785125573, true, parentalGuideItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                val autoSkipEnabled = stateL as MutableState<Any?>
                // The header row gets the auto-skip toggle state and the focus requester, along
                // with the shared objects.
                val autoSkipHeader = ScreenContentLambda(autoSkipEnabled, requester, settingItem, settings, sharedState)
                lazyScope.item("general_auto_skip_header", null, androidx.compose.runtime.internal.composableLambdaInstance(1604408262, true, autoSkipHeader).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                // The toggle is read while the list content is being built, so the four auto-skip
                // rows exist only if it holds true at that moment. A null or non-Boolean value
                // throws here.
                if (autoSkipEnabled.value as Boolean) {
                    // All four auto-skip rows share the two-argument callback and differ only by
                    // index, 0 to 3.
                    val autoSkipIntroItem = AutoSkipItemLambda(settings, onAutoSkipChange, settingItem, sharedState, 0)
                    lazyScope.item("general_auto_skip_intro", null, androidx.compose.runtime.internal.composableLambdaInstance(1862508006, true, autoSkipIntroItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                    val autoSkipRecapItem = AutoSkipItemLambda(settings, onAutoSkipChange, settingItem, sharedState, 1)
                    lazyScope.item("general_auto_skip_recap", null, androidx.compose.runtime.internal.composableLambdaInstance(2137071453, true, autoSkipRecapItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                    val autoSkipOutroItem = AutoSkipItemLambda(settings, onAutoSkipChange, settingItem, sharedState, 2)
                    lazyScope.item("general_auto_skip_outro", null, androidx.compose.runtime.internal.composableLambdaInstance(1635584798, true, autoSkipOutroItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                    val autoSkipCreditsItem = AutoSkipItemLambda(settings, onAutoSkipChange, settingItem, sharedState, 3)
                    lazyScope.item("general_auto_skip_movie_credits", null, androidx.compose.runtime.internal.composableLambdaInstance(1134098143, true, autoSkipCreditsItem).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
                }
                return Unit
            }
        }
    }
}
