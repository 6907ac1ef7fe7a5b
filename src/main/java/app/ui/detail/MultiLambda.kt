/*
 * Bundles twenty single-argument bodies into one Function1, where the integer kind chooses which
 * body invoke runs, so screens can pass one object type wherever a one-parameter lambda is
 * expected. Constructors store up to five captured values in the slots first through fifth, and
 * each body casts those slots back to the types it expects, so a caller must fill the slots that
 * body reads or the call fails with a ClassCastException. The bodies include focus-change
 * handlers, lazy list and grid builders, handlers for profile PIN check results, Compose effect
 * setups that return disposal objects, picker state updates, and pass-through calls into library
 * request builders. All mutable state lives in Compose MutableState and MutableIntState objects
 * that the caller owns and passes in; the bodies only read and write them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.detail

import android.content.Context

import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.data.remote.supabase.SupabaseProfilePinVerifyResult
import com.sysalin.tv.domain.model.LibraryListPrivacy
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R

import app.account.ItemKeyLambda
import app.account.ListItemContent
import app.ui.ComposeRenderer
import app.ui.ComposeLambdaHost
import app.ui.GridItemContent
import app.account.ItemKeySelector
import app.home.CarouselCallbacks
import app.home.CarouselEffect
import app.home.HomeSection
import app.home.HomeUiState
import app.home.SectionItem
import app.home.SectionSelection
import app.library.ui.GridItemRenderer
import app.player.FocusArea
import app.player.OptionStates
import app.player.SaveProfileSettingsJob
import app.profile.UnlockAction
import app.profile.PinSource
import app.profile.ProfileDoneCallback
import app.library.ui.IndexedInvoker
import app.profile.ProfileProvider
import app.profile.ProfileViewModel
import app.profile.RecommendationSettings
import app.profile.SetPinAction
import app.profile.UserIdAccessor
import app.ui.settings.AnimeSkipRepo
import app.ui.settings.GridSpan
import app.catalog.LibraryRepository
import app.catalog.LibrarySnapshot
import app.ui.catalog.CreateLambda
import app.ui.catalog.ItemKeyMapper
import kotlinx.collections.immutable.ImmutableList
import app.ui2.FocusStates
import app.addons.ui.ScreenLifecycleObserver

import io.github.jan.supabase.storage.BucketApiImpl
import io.github.jan.supabase.storage.UploadData
import io.github.jan.supabase.storage.UploadOptionBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.input.internal.bridge.LegacyStartInputBridge
import androidx.lifecycle.viewModelScope
import app.util.castTo

/**
 * Function1 shared by several screens; [kind] selects which body runs on the captured values.
 */
class MultiLambda : Function1<Any?, Any?> {
    /**
     * Selects the body in invoke: values 0 through 18 each map to their own method, and every
     * other value, including 19, runs invoke19.
     */
    @JvmField val kind: Int
    /**
     * The five slots are untyped, and what a slot holds depends on kind: fourth is a List for kind
     * 1, a LibraryRepository for kind 15 and a MutableState for others. Every read therefore goes
     * through an unchecked cast inside the matching body.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(kind: Int, fourth: androidx.compose.runtime.MutableState<*>, fifth: androidx.compose.runtime.MutableState<*>, first: Any?, second: Any?, third: Any?) {
        // General constructor for kinds whose fourth and fifth captures are both MutableState.
        // Nothing checks that the kind passed in is one whose body reads these slots this way.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes kind 19, the lifecycle-observer body, which reads second as the LifecycleOwner, third
     * as the callback and the other three slots as states.
     */
    constructor(second: androidx.lifecycle.LifecycleOwner, third: Function0<*>, fourth: androidx.compose.runtime.MutableState<*>, fifth: androidx.compose.runtime.MutableState<*>, first: androidx.compose.runtime.MutableState<*>) {
        this.kind = 19
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.first = first
    }

    /**
     * Fixes kind 4, the hero-click body, which reads second as the SectionSelection it overwrites
     * and third as the HomeUiState it checks.
     */
    constructor(second: SectionSelection, fourth: androidx.compose.runtime.MutableState<*>, third: HomeUiState, fifth: androidx.compose.runtime.MutableState<*>, first: androidx.compose.runtime.MutableState<*>) {
        this.kind = 4
        this.second = second
        this.fourth = fourth
        this.third = third
        this.fifth = fifth
        this.first = first
    }

    /**
     * Fixes kind 8, the avatar-pick body. The two FocusRequesters go into second and third, which
     * invoke8 chooses between after a selection.
     */
    constructor(fourth: androidx.compose.runtime.MutableState<*>, fifth: androidx.compose.runtime.MutableState<*>, second: androidx.compose.ui.focus.FocusRequester, third: androidx.compose.ui.focus.FocusRequester, first: androidx.compose.runtime.MutableState<*>) {
        this.kind = 8
        this.fourth = fourth
        this.fifth = fifth
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Only fourth is typed here, and the parameter list starts with fifth. Callers must follow
     * this exact order, which differs from the fully untyped constructor below.
     */
    constructor(fifth: Any?, first: Any?, second: Any?, third: Any?, fourth: androidx.compose.runtime.MutableState<*>, kind: Int) {
        this.kind = kind
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fully untyped constructor. The kind argument alone decides how the five values are read back
     * later.
     */
    constructor(fourth: Any?, fifth: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 7, the option-highlight body. third is the callback that invoke7 runs only when
     * the pending dialog matches.
     */
    constructor(third: Function0<*>, fourth: androidx.compose.runtime.MutableState<*>, fifth: androidx.compose.runtime.MutableState<*>, first: androidx.compose.runtime.MutableState<*>, second: androidx.compose.runtime.MutableState<*>) {
        this.kind = 7
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.first = first
        this.second = second
    }

    // The flags array is accepted for callers but not kept.
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Function1<*, *>, second: MetaPreview, flags: BooleanArray, fourth: androidx.compose.runtime.MutableState<*>, third: androidx.compose.runtime.MutableIntState, fifth: androidx.compose.runtime.MutableState<*>) {
        // Fixes kind 17. third is typed as MutableIntState because invoke17 reads it as an integer
        // counter, not as a boxed MutableState.
        this.kind = 17
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.fifth = fifth
    }

    /**
     * Dispatch uses only the stored kind, so a wrong pairing of kind and captures shows up only
     * when the lambda is called.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> invoke0(p1)
        1 -> invoke1(p1)
        2 -> invoke2(p1)
        3 -> invoke3(p1)
        4 -> invoke4(p1)
        5 -> invoke5(p1)
        6 -> invoke6(p1)
        7 -> invoke7(p1)
        8 -> invoke8(p1)
        9 -> invoke9(p1)
        10 -> invoke10(p1)
        11 -> invoke11(p1)
        12 -> invoke12(p1)
        13 -> invoke13(p1)
        14 -> invoke14(p1)
        15 -> invoke15(p1)
        16 -> invoke16(p1)
        17 -> invoke17(p1)
        18 -> invoke18(p1)
        else -> invoke19(p1)
    }

    /**
     * Focus-change handler: it reacts only on the transition into focus, and only when the switch
     * screen is hidden and the return-from-PIN flag is set.
     */
    private fun invoke0(p1: Any?): Any? {
        val accountSwitchButtonFocused = fourth as androidx.compose.runtime.MutableState<Any?>
        val accountSwitchScreenVisible = fifth as androidx.compose.runtime.MutableState<Any?>
        val showAccountSwitchOnReturnFromPinKeyboard = first as androidx.compose.runtime.MutableState<Any?>
        val switchingAccount = second as androidx.compose.runtime.MutableState<Any?>
        val profileMenuReturnGuard = third as androidx.compose.runtime.MutableIntState
        val focusState = p1 as androidx.compose.ui.focus.FocusState
        val focusStateImpl = focusState as androidx.compose.ui.focus.FocusState
        // gainedFocus must be computed before the stored flag is overwritten on the next line. In
        // the other order the previous value would already be true and gainedFocus would never be
        // true.
        val gainedFocus = focusStateImpl.isFocused && !(accountSwitchButtonFocused.value as Boolean)
        accountSwitchButtonFocused.value = focusStateImpl.isFocused
        // All three conditions must hold. A repeated focused callback, an already visible switch
        // screen, or a cleared return flag leaves both states untouched.
        if (gainedFocus && !(accountSwitchScreenVisible.value as Boolean) &&
            (showAccountSwitchOnReturnFromPinKeyboard.value as Boolean)
        ) {
            switchingAccount.value = true
            // The counter is bumped, not set, so each qualifying focus gain produces a new value
            // that readers of the int state can tell apart from the previous one.
            profileMenuReturnGuard.intValue = profileMenuReturnGuard.intValue + 1
        }
        return Unit
    }

    /**
     * Lazy-list builder for the tab row. It registers one item per entry of tabs, with key,
     * content type and content all built over the same list.
     */
    private fun invoke1(p1: Any?): Any? {
        val tabs = fourth as List<*>
        val showSearchTab = fifth as String
        val tabRowFocusRequester = first as androidx.compose.ui.focus.FocusRequester
        val contentFocusRequester = second as androidx.compose.ui.focus.FocusRequester
        val focusedIndex = third as (Any?) -> Any?
        val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
        // The key, content-type and content objects each capture tabs, so the index that items
        // hands them always refers to the list whose size is passed.
        val keySelector = ItemKeySelector(10)
        val size = tabs.size
        val itemKey = ItemKeyLambda(keySelector, tabs, 13)
        val itemContentType = RowItemsFactory(tabs, 21)
        val itemContent = ListItemContent(tabs, showSearchTab, tabRowFocusRequester, tabs, contentFocusRequester, focusedIndex)
        // The content object is wrapped by composableLambdaInstance with tracking enabled before
        // being cast to the item-content lambda type that items expects.
        scope.items(size, itemKey, itemContentType, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, itemContent).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
        return Unit
    }

    /**
     * DisposableEffect body that registers an activity-result launcher on the captured registry
     * and stores it in the holder.
     */
    private fun invoke2(p1: Any?): Any? {
        val disposable = fifth as androidx.activity.compose.ActivityResultLauncherHolder<Any?>
        val lifecycleOwner = first as androidx.activity.result.ActivityResultRegistry
        val supportedStates = second as String
        val lifecycle = third as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
        val observer = fourth as androidx.compose.runtime.MutableState<Any?>
        // The callback reads observer.value when a result arrives, not when the launcher is
        // registered, so the most recent lambda stored in the state receives the result.
        disposable.launcher = lifecycleOwner.register(supportedStates, lifecycle, androidx.activity.result.ActivityResultCallback<Any?> { (observer.value as (Any?) -> Any?)(it) })
        // On dispose the holder is unregistered, which ties the launcher's lifetime to the effect
        // that created it.
        return object : androidx.compose.runtime.DisposableEffectResult { override fun dispose() { disposable.unregister() } }
    }

    /**
     * Ignores its argument and builds a CarouselEffect from the five captures in the order its
     * constructor takes them.
     */
    private fun invoke3(p1: Any?): Any? {
        val lifecycle = fourth as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
        val execute = fifth as androidx.compose.foundation.lazy.LazyListState
        val supportedStates = first as SectionSelection
        val transitionState = second as CarouselCallbacks
        val key = third as Map<*, *>
        return CarouselEffect(lifecycle, execute, supportedStates, transitionState, key)
    }

    /**
     * Hero-item click handler: it records the hero carousel as the current selection, clears
     * focus-related state, then forwards the clicked item.
     */
    private fun invoke4(p1: Any?): Any? {
        val currentCallbacks = second as SectionSelection
        val currentState = fourth as androidx.compose.runtime.MutableState<Any?>
        val state = third as HomeUiState
        val resetLastOpenedSection = fifth as androidx.compose.runtime.MutableState<Any?>
        val dismissState = first as androidx.compose.runtime.MutableState<Any?>
        val item = p1 as MetaPreview
        currentCallbacks.apply {
            // Index -2 with section key "hero_carousel" and position 0 marks the selection as the
            // hero rather than a row index.
            index = -2
            position = 0
            sectionKey = "hero_carousel"
        }
        currentState.apply {
            // Cleared on every hero click, whatever the HomeUiState says.
            value = null
        }
        // This state is cleared only when the UI state asks for focus to be cleared on hero
        // clicks. After the state updates, the callback held in dismissState is invoked with the
        // clicked item.
        if (state.clearFocusOnHeroClick) {
            resetLastOpenedSection.apply {
                value = null
            }
        }
        (dismissState.value as ((Any?) -> Any?)).invoke(item)
        return Unit
    }

    // Picks the section that should stay selected after a scroll in the given direction and returns the key of its item.
    private fun invoke5(p1: Any?): Any? {
        val duration = first as androidx.compose.foundation.lazy.LazyListState
        val state = second as ImmutableList<*>
        val elementKey = third as Map<String, Int>
        val getUseHorizontalPreview = fourth as androidx.compose.runtime.MutableState<Any?>
        val getHorizontalDuration = fifth as androidx.compose.runtime.MutableState<Any?>
        val releaseElementKey = p1 as Int
        // Reads the latest measured layout, so the result reflects the last frame that was laid
        // out, not any scroll still pending.
        val items = duration.layoutInfo
        val visibleItems = items.visibleItemsInfo
        val sections = state
        // With an empty section list this starts at -1, the visibility check below yields false,
        // and the final getOrNull returns null, so the body returns null.
        var preferredSlot = sections.size - 1
        val viewportEnd = items.viewportEndOffset
        // Keeps the last section only if its item is visible and offset + size is not past the viewport end. For
        // example offset 900, size 200, viewport end 1080 gives 1100 > 1080, so the slot is re-picked.
        val stateWithCurrentSlot = if (preferredSlot >= 0) {
            val slotItem = visibleItems.lastOrNull { (it as androidx.compose.foundation.lazy.LazyListItemInfo).index == preferredSlot } as androidx.compose.foundation.lazy.LazyListItemInfo?
            if (slotItem != null) {
                val measured = slotItem as androidx.compose.foundation.lazy.LazyListItemInfo
                measured.offset + measured.size <= viewportEnd
            } else {
                false
            }
        } else {
            false
        }
        // Only for a negative argument: take the first visible item if offset > -size/2. With size 300 the
        // bound is -150, so offset -100 qualifies and -200 does not.
        val previousSelectedItem = if (releaseElementKey < 0) {
            (visibleItems.firstOrNull() as androidx.compose.foundation.lazy.LazyListItemInfo?)?.takeIf {
                val measured = it as androidx.compose.foundation.lazy.LazyListItemInfo
                measured.offset > -measured.size / 2
            }
        } else null
        // If the last section is fully visible, preferredSlot keeps its index and the fallback
        // chain is skipped.
        if (!stateWithCurrentSlot) {
            // Fallback order: the item chosen above, then the first visible item with offset >= 0, then
            // the first visible item, then the first visible item index.
            preferredSlot = if (previousSelectedItem == null) {
                (visibleItems.firstOrNull { (it as androidx.compose.foundation.lazy.LazyListItemInfo).offset >= 0 } as androidx.compose.foundation.lazy.LazyListItemInfo?)?.index
                    ?: (visibleItems.firstOrNull() as androidx.compose.foundation.lazy.LazyListItemInfo?)?.index
                    ?: duration.firstVisibleItemIndex
            } else {
                (previousSelectedItem as androidx.compose.foundation.lazy.LazyListItemInfo).index
            }
        }
        // getOrNull returns null when the chosen slot lies outside the list, for example a visible
        // index beyond the section count, so no callbacks run in that case.
        return (sections.getOrNull(preferredSlot) as HomeSection?)?.let surface@{ providerName ->
            val typedHorizontalDuration = providerName.items
            val providerKey = providerName.key
            // The saved page for the section is looked up by section key; a missing entry falls
            // back to page 0.
            val savedPage = elementKey[providerKey]
            // Clamps into the section's item range. With 5 items a saved page of 7 becomes 4, and
            // with no items the upper bound is coerced up to 0, so the page is 0.
            val safePage = (savedPage ?: 0).coerceIn(
                0,
                (typedHorizontalDuration.items.size - 1).coerceAtLeast(0),
            )
            (getUseHorizontalPreview.value as ((Any?) -> Any?)).invoke(providerKey)
            (getHorizontalDuration.value as ((Any?) -> Any?)).invoke(safePage)
            // On an empty section getOrNull gives null, which leads to the synthetic key built
            // below.
            val currentPage = typedHorizontalDuration.items.getOrNull(safePage) as SectionItem?
            val currentPreview = currentPage?.key
            // Section key "movies" with page 0 and no item gives "movies_0".
            return@surface currentPreview ?: "${providerKey}_$safePage"
        }
    }

    /**
     * Style-option pick: it moves focus to the STYLE area and writes the picked string into three
     * states while clearing the shape choice.
     */
    private fun invoke6(p1: Any?): Any? {
        val positive = fourth as androidx.compose.runtime.MutableState<Any?>
        val seek = fifth as androidx.compose.runtime.MutableState<Any?>
        val selectedShapeId = first as androidx.compose.runtime.MutableState<Any?>
        val selectedBgColor = second as androidx.compose.runtime.MutableState<Any?>
        val selectedTileBgColor = third as androidx.compose.runtime.MutableState<Any?>
        val kid = p1 as String
        positive.value = FocusArea.STYLE
        seek.value = kid
        // The shape choice is set to null on every pick, so a picked style string never leaves an
        // older shape id active.
        selectedShapeId.value = null
        selectedBgColor.value = kid
        selectedTileBgColor.value = kid
        return Unit
    }

    /**
     * Option highlight handler. It always highlights the given dialog and focuses the OPTION area,
     * and fires the completion path only for the dialog being waited on.
     */
    private fun invoke7(p1: Any?): Any? {
        val onPreferredAudioLanguageSelected = third as Function0<*>
        val highlightedDialog = fourth as androidx.compose.runtime.MutableState<Any?>
        val focusedCustomTopPrimary = fifth as androidx.compose.runtime.MutableState<Any?>
        val waitingForReleaseDialog = first as androidx.compose.runtime.MutableState<Any?>
        val waitingForReleaseCustomTopPrimary = second as androidx.compose.runtime.MutableState<Any?>
        val pendingDialog = p1 as String
        highlightedDialog.value = pendingDialog
        focusedCustomTopPrimary.value = FocusArea.OPTION
        // Compares with the waiting dialog. When nothing is waited on the value is null and never
        // equals the non-null argument, so the block is skipped.
        if (pendingDialog == waitingForReleaseDialog.value as String?) {
            waitingForReleaseDialog.value = null
            // The waiting dialog is cleared before the visibility change and the callback, so a
            // second call with the same id does nothing more.
            OptionStates.setVisible(waitingForReleaseCustomTopPrimary, false)
            onPreferredAudioLanguageSelected()
        }
        return Unit
    }

    /**
     * Avatar pick handler that toggles the selection. Picking the selected avatar again deselects
     * it, and picking another selects it and moves focus on.
     */
    private fun invoke8(p1: Any?): Any? {
        val selectedAvatarId = fourth as androidx.compose.runtime.MutableState<Any?>
        val profileAvatarBgColor = fifth as androidx.compose.runtime.MutableState<Any?>
        val initialFocusedItem = second as androidx.compose.ui.focus.FocusRequester
        val saveFocusRequester = third as androidx.compose.ui.focus.FocusRequester
        val profileNameInput = first as androidx.compose.runtime.MutableState<Any?>
        val avatar = p1 as AvatarCatalogItem
        if (selectedAvatarId.value as String? == avatar.id) {
            // On deselect the background state is reset to the fixed default color string.
            selectedAvatarId.value = null
            profileAvatarBgColor.value = "#1E88E5"
        } else {
            selectedAvatarId.value = avatar.id
            // A null bgColor leaves the previous background color in place rather than clearing
            // it.
            avatar.bgColor?.let { it1 -> profileAvatarBgColor.value = it1 }
            // Any exception from requestFocus is swallowed, so a failed focus move never undoes
            // the selection already stored. Focus goes to the save button when the name is
            // non-blank, otherwise to the initial item.
            runCatching {
                (if ((profileNameInput.value as String).isNotBlank()) saveFocusRequester else initialFocusedItem).requestFocus()
            }
        }
        return Unit
    }

    /**
     * Saves recommendation settings for the profile, guarded by the view model's isSaving flag.
     */
    private fun invoke9(p1: Any?): Any? {
        val profileViewModel = first as ProfileViewModel
        val profile = second as UserProfile
        val context = third as Context
        val onCancel = fourth as androidx.compose.runtime.MutableState<Any?>
        val onSave = fifth as androidx.compose.runtime.MutableState<Any?>
        val config = p1 as RecommendationSettings
        // The completion callback captures the context and both dialog states and is handed to the
        // save job together with the profile and settings.
        val configJob = ProfileDoneCallback(context, onCancel, onSave, 1)
        val saving = profileViewModel.isSaving
        // The flag is set before the coroutine is launched, so a second call arriving while a save
        // runs sees true and does not start another.
        if (!saving.value) {
            saving.value = true
            profileViewModel.viewModelScope.launch(
                block = SaveProfileSettingsJob(profile, profileViewModel, configJob, config, null)
                    as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    /**
     * Handles a PIN verification result for unlocking a profile. onSuccess and onFailure are both
     * attached, and only the one matching the Result runs.
     */
    private fun invoke10(p1: Any?): Any? {
        val message = first as (Any?) -> Any?
        val engine = second as ProfileProvider
        val context = third as Context
        val currentState = fourth as androidx.compose.runtime.MutableState<Any?>
        val oldValue = fifth as androidx.compose.runtime.MutableState<Any?>
        val pending = p1 as Result<SupabaseProfilePinVerifyResult>
        pending.onSuccess { verifyResult ->
            if (verifyResult.unlocked) {
                // On unlock both states are cleared before the profile id is passed on, so the
                // receiver sees no leftover error or pending value.
                currentState.value = null
                oldValue.value = null
                message((engine as UnlockAction).profile.id)
            } else {
                // A positive retryAfterSeconds means a lockout, and the count is formatted into
                // the message (30 gives the locked text with 30). Zero or a negative value gives
                // the plain invalid-PIN text.
                val isLocked = verifyResult.retryAfterSeconds > 0
                currentState.value = if (isLocked) {
                    context.getString(R.string.profile_pin_locked,
                        verifyResult.retryAfterSeconds)
                } else {
                    context.getString(R.string.profile_pin_invalid)
                }
            }
        }
        pending.onFailure {
            // Any failure of the call itself shows the generic verify error, whatever the
            // exception is.
            currentState.value = context.getString(R.string.profile_pin_verify_error)
        }
        return Unit
    }

    /**
     * Handles a PIN check before a PIN change. It follows the same success, lockout and failure
     * branches as invoke10, but a successful check stores a SetPinAction instead of calling back.
     */
    private fun invoke11(p1: Any?): Any? {
        val convertToEngine1 = first as ProfileProvider
        val pin = second as String
        val convertFromEngine1Value = third as Context
        val context = fourth as androidx.compose.runtime.MutableState<Any?>
        val dialData = fifth as androidx.compose.runtime.MutableState<Any?>
        val pending = p1 as Result<SupabaseProfilePinVerifyResult>
        pending.onSuccess { verifyResult1 ->
            if (verifyResult1.unlocked) {
                context.value = null
                // The captured new PIN and the profile from the PinSource are wrapped into the
                // action written to the state.
                dialData.value = SetPinAction((convertToEngine1 as PinSource).profile, pin)
            } else {
                val isLocked = verifyResult1.retryAfterSeconds > 0
                context.value = if (isLocked) {
                    convertFromEngine1Value.getString(R.string.profile_pin_locked,
                        verifyResult1.retryAfterSeconds)
                } else {
                    // The wrong-PIN branch uses the "incorrect" text here, while invoke10 uses the
                    // "invalid" text.
                    convertFromEngine1Value.getString(R.string.profile_pin_incorrect)
                }
            }
        }
        pending.onFailure {
            context.value = convertFromEngine1Value.getString(R.string.profile_pin_verify_error)
        }
        return Unit
    }

    /**
     * Lazy-list builder for profile selection: a fixed "start_fresh" entry first, then one item
     * per profile.
     */
    private fun invoke12(p1: Any?): Any? {
        val profilesToShow = first as List<*>
        val firstProfileFocusRequester = second as Int?
        val dialogFocusRequester = third as androidx.compose.ui.focus.FocusRequester
        val dialogVisible = fourth as androidx.compose.runtime.MutableState<Any?>
        val dialogPosition = fifth as androidx.compose.runtime.MutableState<Any?>
        val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
        // The fixed key keeps the start-fresh entry's identity stable while the profile items
        // after it change.
        scope.item(
            "start_fresh",
            null,
            androidx.compose.runtime.internal.composableLambdaInstance(-37259198, true, ComposeLambdaHost(
                firstProfileFocusRequester,
                dialogFocusRequester,
                dialogVisible,
                dialogPosition,
            )).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>(),
        )
        val keySelector = UserIdAccessor.INSTANCE
        val size = profilesToShow.size
        // If the accessor were null, itemKey would be null and items would fall back to the
        // library's default position-based keys.
        val itemKey = keySelector?.let { IndexedInvoker(it, profilesToShow, 1) }
        val itemContentType = RowItemsFactory(profilesToShow, 25)
        val itemContent = GridItemRenderer(profilesToShow, firstProfileFocusRequester,
            dialogFocusRequester, dialogVisible, 3)
        // Profile items start after the start-fresh entry, so profile index 0 is the second row in
        // the list.
        scope.items(size, itemKey as ((Int) -> Any)?, itemContentType, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, itemContent).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
        return Unit
    }

    /**
     * Pass-through for a storage upload request. It ignores nothing except its own casts and
     * returns whatever the bridge returns for the captured method, bucket, path, data, options and
     * request builder.
     */
    private fun invoke13(p1: Any?): Any? {
        val obj = fourth as HttpMethod
        val data = fifth as BucketApiImpl
        val path = first as String
        val lifecycle = second as UploadData
        val lifecycle1 = third as UploadOptionBuilder
        val builder = p1 as HttpRequestBuilder
        return io.github.jan.supabase.storage.bridge.UploadRequestBridge.apply(obj, data, path, lifecycle, lifecycle1, builder)
    }

    /**
     * Lazy-list builder for two fixed settings rows, each with a stable string key and no content
     * type.
     */
    private fun invoke14(p1: Any?): Any? {
        val settings = fifth as AnimeSkipRepo
        val baseState = first as androidx.compose.runtime.State<*>
        val pendingAuthIndex = second as androidx.compose.ui.focus.FocusRequester
        val pendingPickerIndex = third as androidx.compose.runtime.State<*>
        val pickerScroll = fourth as androidx.compose.runtime.MutableState<Any?>
        val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
        scope.item(
            "animeskip_enabled",
            null,
            androidx.compose.runtime.internal.composableLambdaInstance(349702330, true, ComposeRenderer(settings, baseState,
                pendingAuthIndex, 8)).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>(),
        )
        // Both rows capture baseState, so the second row is built from the same state the first
        // row reads.
        scope.item(
            "animeskip_client_id",
            null,
            androidx.compose.runtime.internal.composableLambdaInstance(-419441295, true, ComposeRenderer(pendingPickerIndex,
                baseState, pickerScroll, 9)).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>(),
        )
        return Unit
    }

    /**
     * Snapshot transform that rewrites matching list tabs and rebuilds the snapshot with the
     * original entries.
     */
    private fun invoke15(p1: Any?): Any? {
        val localTabIds = fourth as LibraryRepository
        val uuId1 = fifth as String
        val release = first as String
        val tabId = second as String
        val releaseRequestHandler = third as LibraryListPrivacy
        val snapshot = p1 as LibrarySnapshot
        // map keeps the tab order and count. Only tabs that matchesList accepts for the captured
        // id are replaced.
        val remainingTabs = (snapshot.listTabs as Iterable<LibraryListTab>).map { tab ->
            if (localTabIds.matchesList(tab, uuId1)) {
                // copy passes every component through unchanged except the second, sixth and
                // seventh, which take the captured release string, tabId and privacy.
                tab.copy(
                    tab.component1(),
                    release,
                    tab.component3(),
                    tab.component4(),
                    tab.component5(),
                    tabId,
                    releaseRequestHandler,
                    tab.component8(),
                    tab.component9(),
                    tab.component10(),
                    tab.component11(),
                    tab.component12(),
                    tab.component13(),
                )
            } else tab
        }
        // entriesByList is reused as is, so only tab metadata changes and no entries are added or
        // removed.
        return localTabIds.buildSnapshot(remainingTabs, snapshot.entriesByList)
    }

    /**
     * Lazy-grid builder that registers one item per entry of visibleItems, with key, content type
     * and content all built over that list.
     */
    private fun invoke16(p1: Any?): Any? {
        val visibleItems = fourth as List<*>
        val orderedChildrenByParent = fifth as String
        val supportedStates = first as Map<*, *>
        val onRecoverToLatest = second as (Any?) -> Any?
        val onRegenerate = third as (Any?) -> Any?
        val scope = p1 as androidx.compose.foundation.lazy.grid.LazyGridScope
        val itemKey = ItemKeyMapper(2)
        val size = visibleItems.size
        val key = CreateLambda(itemKey, visibleItems, 4)
        val contentType = GridSpan(visibleItems, 11)
        val content = GridItemContent(visibleItems, orderedChildrenByParent, supportedStates,
            onRecoverToLatest,
            onRegenerate)
        // The null argument is the span, so every item uses the grid's default single-cell span.
        scope.items(size, key, null, contentType, androidx.compose.runtime.internal.composableLambdaInstance(-1942245546, true, content).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit>())
        return Unit
    }

    /**
     * Focus handler for a preview item. It acts only when hasFocus differs from the stored flag,
     * so repeated callbacks with the same state do nothing.
     */
    private fun invoke17(p1: Any?): Any? {
        val onItemSelect = first as (Any?) -> Any?
        val item = second as MetaPreview
        val wasFocused = fourth as androidx.compose.runtime.MutableState<Any?>
        val holdJob = third as androidx.compose.runtime.MutableIntState
        val restoredFocus = fifth as androidx.compose.runtime.MutableState<Any?>
        val focusState = p1 as androidx.compose.ui.focus.FocusState
        // hasFocus is also true when a child holds focus, so moving focus inside the item does not
        // count as losing it.
        val nowFocused = (focusState as androidx.compose.ui.focus.FocusState).hasFocus
        if (nowFocused != FocusStates.isFocused(wasFocused)) {
            wasFocused.value = nowFocused
            if (nowFocused) {
                // Each focus gain bumps the counter before the item is forwarded to onItemSelect.
                // A focus loss only resets restoredFocus.
                holdJob.intValue = holdJob.intValue + 1
                onItemSelect(item)
            } else {
                restoredFocus.value = false
            }
        }
        return Unit
    }

    /**
     * Text-input start body. The five captures and the request are handed to the bridge in its
     * parameter order, and Unit is returned.
     */
    private fun invoke18(p1: Any?): Any? {
        val playbackSettings = fourth as androidx.compose.ui.text.input.TextFieldValue
        val playbackControls = fifth as androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
        val playbackSource = first as androidx.compose.ui.text.input.ImeOptions
        val playWithDefaultAudio = second as (List<androidx.compose.ui.text.input.EditCommand>) -> Unit
        val resumeCurrentSession = third as (Any?) -> Any?
        val playbackHolder = p1 as androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
        // The library's own request-filling lambda (startInput$lambda$0), reached through the bridge.
        LegacyStartInputBridge.apply(playbackSettings, playbackControls, playbackSource, playWithDefaultAudio, resumeCurrentSession, playbackHolder)
        return Unit
    }

    /**
     * Lifecycle effect body that registers a ScreenLifecycleObserver built from the callback and
     * three states.
     */
    private fun invoke19(p1: Any?): Any? {
        val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
        val callback = third as Function0<*>
        val primaryState = fourth as androidx.compose.runtime.MutableState<Any?>
        val secondaryState = fifth as androidx.compose.runtime.MutableState<Any?>
        val tertiaryState = first as androidx.compose.runtime.MutableState<Any?>
        val observer = ScreenLifecycleObserver(callback, primaryState, secondaryState, tertiaryState)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The same observer instance and its owner are handed to common.ObserverRemover, so what
        // it does later applies to the registration made just above.
        return common.ObserverRemover(lifecycleOwner, observer, 16)
    }

}
