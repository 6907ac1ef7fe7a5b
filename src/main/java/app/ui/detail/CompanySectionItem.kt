/*
 * Renders one company row of a detail screen as the content of a lazy-list item. The list calls it
 * with the item scope, the composer and an int of change flags. The variant fixed at construction
 * picks the branch: 0 and 1 show meta.networks, while 2 and any other value show
 * meta.productionCompanies, and each pair differs in how the focus placeholder is picked. Every
 * branch derives selection and focus values from shared MutableState holders, caches five callback
 * objects in consecutive remembered slots, and passes them with the data to
 * CommentOverlayEvent.companySection.
 */
package app.ui.detail

import androidx.lifecycle.LifecycleOwner
import app.ui.StateSetterLambda
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.Meta
import com.richflix.tv.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy-list item that renders the network or production company row of the detail screen.
 * Its callbacks are cached in the composition and only rebuilt when one of their inputs changed.
 */
class CompanySectionItem(
    val meta: Meta,
    val isDisabled: Boolean,
    val preferPrimary: Boolean,
    val primaryPlaceholder: FocusRequester,
    val fallbackPlaceholder: FocusRequester,
    val scrollState: LazyListState,
    val focusedIndex: MutableIntState,
    val listState: LazyListState,
    val pendingIndex: MutableIntState,
    val selectedItem: MutableState<Any?>,
    val lifecycleOwner: LifecycleOwner,
    val sectionType: MutableState<Any?>,
    val expandedState: MutableState<Any?>,
    val collapsedState: MutableState<Any?>,
    val visibleState: MutableState<Any?>,
    val hoverState: MutableState<Any?>,
    val companyIdState: MutableState<Any?>,
    val onCompanySelected: Function4<Any?, Any?, Any?, Any?, Any?>,
    val focusedCompanyId: MutableState<Any?>,
    val highlightState: MutableState<Any?>,
    val lastCompanyIndex: MutableIntState,
    val lastProductionIndex: MutableIntState,
    val onDismiss: Function0<Unit>,
    val navigator: StateHolder,
    val coroutineScope: CoroutineScope,
    val fallbackIcon: FocusRequester,
    val scrollIndex: MutableIntState,
    val scrollOffset: MutableIntState,
    val variant: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The lazy list calls invoke with its item scope, the current composer and the change flags.
     * No branch reads item. The suppression covers the casts of remembered slots, typed Any?, to
     * the function types that companySection takes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, composer: Composer, intValue: Int) {
        // variant is a constructor value, so one instance renders the same branch on every
        // composition. Any value other than 0, 1 or 2, for example 3 or -1, falls into the else
        // branch.
        when (variant) {
            // Shows networks, and offers a focus placeholder only when there are no production
            // companies, so that the row is the only company row.
            0 -> {
                // The composer must be an Composer, and any other implementation makes this cast throw
                // ClassCastException. With intValue 16 the masked value below equals 16 and the
                // second argument is false; with 17 it is 17 and the argument is true.
                val composerImpl = composer as Composer
                // Skip the body when the composition reports nothing changed
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (intValue and 0x11) != 16, intValue and 1)) {
                    // The title and the list both come from the network side of meta. Branch 1
                    // reads the same pair, and branches 2 and else read the production pair.
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.detail_section_network, composer, 0)
                    val companies = meta.networks
                    // selectedCompanyIndex is null when the item is disabled or when another hero
                    // style is active. For example, with isDisabled false, sectionType
                    // COMPANY_OR_NETWORK and companyIdState 4 it is 4, and with isDisabled true it
                    // is null. sectionType must hold a HeroStyle or null and companyIdState an Int
                    // or null, otherwise the casts throw ClassCastException.
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.intValue else 0
                    // Reading .value and .intValue here, during composition, subscribes this item
                    // to those states, so a new value reruns the body. The placeholder on the next
                    // line has three outcomes: preferPrimary true and no production companies
                    // gives primaryPlaceholder; preferPrimary false and no production companies
                    // gives fallbackPlaceholder; any production companies give null.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary && meta.productionCompanies.isEmpty()) primaryPlaceholder else if (meta.productionCompanies.isEmpty()) fallbackPlaceholder else null
                    // If the value read back is the same instance as Composer.Empty, each block below
                    // builds and stores a new lambda even when no input is reported changed.
                    val empty = Composer.Empty

                    // The plain `or` is needed instead of `||`, because every changed call records
                    // its argument in the slot table and must run each time. If one call were
                    // short-circuited, the slots would shift on the next pass. The thirteen inputs
                    // checked here are exactly the arguments captured by CompanyClickLambda, so
                    // none of them can be held stale.
                    val clickChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(listState) or composerImpl.changed(pendingIndex) or
                        composerImpl.changed(selectedItem) or composerImpl.changedInstance(lifecycleOwner) or composerImpl.changed(sectionType) or
                        composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or composerImpl.changed(visibleState) or
                        composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or composerImpl.changed(onCompanySelected) or
                        composerImpl.changed(meta)
                    // rememberedValue returns the slot at the composer's current position. The
                    // five callbacks occupy five slots read in this fixed order, so reordering or
                    // inserting a block would hand one block another block's cached object.
                    var onCompanyClick = composerImpl.rememberedValue()
                    // On the first composition the slot still holds the Empty sentinel, so the
                    // lambda is built then. After that it is built again only when clickChanged is
                    // true.
                    if (clickChanged || onCompanyClick === empty) {
                        // The trailing number is passed unchanged to the shared lambda class. It
                        // is 2 here and 1, 3 and 0 in the other branches.
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 2)
                        // This writes into the slot just read, so the next composition finds this
                        // instance at the same position and reuses it.
                        composerImpl.updateRememberedValue(onCompanyClick)
                    }

                    // The setter captures only focusedCompanyId, so a change of that holder is the
                    // one event that replaces it.
                    val focusChanged = composerImpl.changed(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.rememberedValue()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 9)
                        composerImpl.updateRememberedValue(onFocusedCompanyChange)
                    }

                    // The check list again matches every argument captured by ScreenActionLambda,
                    // including both last-index holders and onDismiss. The lambda is therefore
                    // rebuilt whenever any of them is a different object.
                    val actionChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(pendingIndex) or composerImpl.changed(highlightState) or
                        composerImpl.changed(sectionType) or composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or
                        composerImpl.changed(visibleState) or composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or
                        composerImpl.changed(lastCompanyIndex) or composerImpl.changed(lastProductionIndex) or composerImpl.changed(selectedItem) or
                        composerImpl.changed(onDismiss)
                    // This is the third slot in order, after the click lambda and the focus
                    // setter.
                    var onAction = composerImpl.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 2)
                        composerImpl.updateRememberedValue(onAction)
                    }

                    // navigator and coroutineScope are compared by identity through
                    // changedInstance, and listState and sectionType through changed.
                    val sliderChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState) or composerImpl.changed(sectionType) or
                        composerImpl.changedInstance(coroutineScope)
                    var onSliderChange = composerImpl.rememberedValue()
                    if (sliderChanged || onSliderChange === empty) {
                        // The action receives the scrollIndex and scrollOffset holders together
                        // with the navigator, scope, list state and section type.
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 2)
                        composerImpl.updateRememberedValue(onSliderChange)
                    }

                    // Every branch builds the same scroll-ref class, AllowCompanyPageScrollRef.
                    val scrollRefChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState)
                    // The scroll ref depends only on navigator and listState, so a new sectionType
                    // or coroutineScope keeps the cached instance.
                    var scrollRef = composerImpl.rememberedValue()
                    if (scrollRefChanged || scrollRef === empty) {
                        scrollRef = AllowCompanyPageScrollRef(navigator, listState)
                        composerImpl.updateRememberedValue(scrollRef)
                    }

                    // Each cast holds because every slot read above contains the object stored by
                    // its own block. meta.id and the composer are passed through, and the row
                    // receives every derived value in one call.
                    CommentOverlayEvent.companySection(
                        title,
                        companies,
                        scrollState,
                        onCompanyClick as Function1<Any?, Unit>,
                        selectedCompanyIndex,
                        rowFocusIndex,
                        focusedCompany,
                        onFocusedCompanyChange as Function1<Any?, Unit>,
                        onAction as Function0<Unit>,
                        onSliderChange as Function1<Any?, Unit>,
                        placeholder,
                        fallbackIcon,
                        scrollRef as Function0<Unit>,
                        meta.id,
                        composer,
                        0
                    )
                } else {
                    // When shouldExecute reports nothing to do, the whole group is skipped: no
                    // slot is read or written, the cached callbacks stay as they were, and the
                    // earlier output is kept.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Shows the same network row as branch 0.
            1 -> {
                // Each branch repeats the cast and the skip check, so all four take the same flags
                // path.
                val composerImpl = composer as Composer
                // Skip the body when the composition reports nothing changed
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (intValue and 0x11) != 16, intValue and 1)) {
                    // This renders the same network list as variant 0. It differs in the
                    // placeholder rule and in the discriminators 1, 8, 1 and 1.
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.detail_section_network, composer, 0)
                    // The row content depends only on meta.networks. This branch does not look at
                    // the production list.
                    val companies = meta.networks
                    // The selection rule is shared by all four branches. A disabled item or a
                    // different hero style always shows no selection.
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.intValue else 0
                    // The placeholder on the next line ignores both lists. preferPrimary true
                    // gives primaryPlaceholder and false gives fallbackPlaceholder, even when the
                    // production list has entries.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary) primaryPlaceholder else fallbackPlaceholder
                    // The same Empty sentinel test governs the five slots below, so the first run
                    // of this branch builds every callback.
                    val empty = Composer.Empty

                    // The inputs match branch 0, so a given change rebuilds the click lambda in
                    // either branch alike.
                    val clickChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(listState) or composerImpl.changed(pendingIndex) or
                        composerImpl.changed(selectedItem) or composerImpl.changedInstance(lifecycleOwner) or composerImpl.changed(sectionType) or
                        composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or composerImpl.changed(visibleState) or
                        composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or composerImpl.changed(onCompanySelected) or
                        composerImpl.changed(meta)
                    var onCompanyClick = composerImpl.rememberedValue()
                    if (clickChanged || onCompanyClick === empty) {
                        // Apart from the trailing number, this call matches the one in branch 0.
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 1)
                        composerImpl.updateRememberedValue(onCompanyClick)
                    }

                    val focusChanged = composerImpl.changed(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.rememberedValue()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        // This is rebuilt only when the focusedCompanyId holder itself changes.
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 8)
                        composerImpl.updateRememberedValue(onFocusedCompanyChange)
                    }

                    val actionChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(pendingIndex) or composerImpl.changed(highlightState) or
                        composerImpl.changed(sectionType) or composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or
                        composerImpl.changed(visibleState) or composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or
                        composerImpl.changed(lastCompanyIndex) or composerImpl.changed(lastProductionIndex) or composerImpl.changed(selectedItem) or
                        composerImpl.changed(onDismiss)
                    var onAction = composerImpl.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        // The captured arguments and their order match branch 0. Only the trailing
                        // number differs.
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 1)
                        composerImpl.updateRememberedValue(onAction)
                    }

                    val sliderChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState) or composerImpl.changed(sectionType) or
                        composerImpl.changedInstance(coroutineScope)
                    var onSliderChange = composerImpl.rememberedValue()
                    if (sliderChanged || onSliderChange === empty) {
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 1)
                        composerImpl.updateRememberedValue(onSliderChange)
                    }

                    // As in branch 0, this slot is fifth and last, and it checks only navigator
                    // and listState.
                    val scrollRefChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState)
                    var scrollRef = composerImpl.rememberedValue()
                    if (scrollRefChanged || scrollRef === empty) {
                        scrollRef = AllowCompanyPageScrollRef(navigator, listState)
                        composerImpl.updateRememberedValue(scrollRef)
                    }

                    // The call uses the same argument order as the other branches. Only title,
                    // companies and placeholder differ.
                    CommentOverlayEvent.companySection(
                        title,
                        companies,
                        scrollState,
                        onCompanyClick as Function1<Any?, Unit>,
                        selectedCompanyIndex,
                        rowFocusIndex,
                        focusedCompany,
                        onFocusedCompanyChange as Function1<Any?, Unit>,
                        onAction as Function0<Unit>,
                        onSliderChange as Function1<Any?, Unit>,
                        placeholder,
                        fallbackIcon,
                        scrollRef as Function0<Unit>,
                        meta.id,
                        composer,
                        0
                    )
                } else {
                    // The group is skipped without touching any of the five slots.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Mirrors branch 0 for production companies: the placeholder is offered only when
            // there are no networks.
            2 -> {
                val composerImpl = composer as Composer
                // Skip the body when the composition reports nothing changed
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (intValue and 0x11) != 16, intValue and 1)) {
                    // The title switches to the production string, and the list to
                    // meta.productionCompanies.
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.detail_section_production, composer, 0)
                    val companies = meta.productionCompanies
                    // The selection and row focus index still use companyIdState, lastCompanyIndex
                    // and the COMPANY_OR_NETWORK check, just as the network branches do.
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.intValue else 0
                    // For the next line: preferPrimary true with no networks gives
                    // primaryPlaceholder; preferPrimary false with no networks gives
                    // fallbackPlaceholder; any network present gives null, even when
                    // productionCompanies is empty.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary && meta.networks.isEmpty()) primaryPlaceholder else if (meta.networks.isEmpty()) fallbackPlaceholder else null
                    val empty = Composer.Empty

                    val clickChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(listState) or composerImpl.changed(pendingIndex) or
                        composerImpl.changed(selectedItem) or composerImpl.changedInstance(lifecycleOwner) or composerImpl.changed(sectionType) or
                        composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or composerImpl.changed(visibleState) or
                        composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or composerImpl.changed(onCompanySelected) or
                        composerImpl.changed(meta)
                    var onCompanyClick = composerImpl.rememberedValue()
                    if (clickChanged || onCompanyClick === empty) {
                        // Same captured state as the network branches, with trailing number 3.
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 3)
                        composerImpl.updateRememberedValue(onCompanyClick)
                    }

                    val focusChanged = composerImpl.changed(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.rememberedValue()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 12)
                        composerImpl.updateRememberedValue(onFocusedCompanyChange)
                    }

                    val actionChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(pendingIndex) or composerImpl.changed(highlightState) or
                        composerImpl.changed(sectionType) or composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or
                        composerImpl.changed(visibleState) or composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or
                        composerImpl.changed(lastCompanyIndex) or composerImpl.changed(lastProductionIndex) or composerImpl.changed(selectedItem) or
                        composerImpl.changed(onDismiss)
                    var onAction = composerImpl.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        // Here ScreenActionLambda gets 4, while the click lambda and slider action
                        // in this branch get 3.
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 4)
                        composerImpl.updateRememberedValue(onAction)
                    }

                    val sliderChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState) or composerImpl.changed(sectionType) or
                        composerImpl.changedInstance(coroutineScope)
                    var onSliderChange = composerImpl.rememberedValue()
                    if (sliderChanged || onSliderChange === empty) {
                        // The slider action is rebuilt under the same four checks as in the other
                        // branches.
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 3)
                        composerImpl.updateRememberedValue(onSliderChange)
                    }

                    val scrollRefChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState)
                    var scrollRef = composerImpl.rememberedValue()
                    if (scrollRefChanged || scrollRef === empty) {
                        // The scroll ref is the same class and inputs as in every branch, so only
                        // navigator or listState can replace it.
                        scrollRef = AllowCompanyPageScrollRef(navigator, listState)
                        composerImpl.updateRememberedValue(scrollRef)
                    }

                    // The production list goes to the same renderer as the network list. The title
                    // string tells them apart.
                    CommentOverlayEvent.companySection(
                        title,
                        companies,
                        scrollState,
                        onCompanyClick as Function1<Any?, Unit>,
                        selectedCompanyIndex,
                        rowFocusIndex,
                        focusedCompany,
                        onFocusedCompanyChange as Function1<Any?, Unit>,
                        onAction as Function0<Unit>,
                        onSliderChange as Function1<Any?, Unit>,
                        placeholder,
                        fallbackIcon,
                        scrollRef as Function0<Unit>,
                        meta.id,
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // The default branch: any variant other than 0, 1 or 2 lands here and shows
                // production companies.
                val composerImpl = composer as Composer
                // Skip the body when the composition reports nothing changed
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (intValue and 0x11) != 16, intValue and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.detail_section_production, composer, 0)
                    // The list comes from meta.productionCompanies. The networks list is not read
                    // in this branch.
                    val companies = meta.productionCompanies
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.intValue else 0
                    // The placeholder on the next line depends only on preferPrimary. With false
                    // it is fallbackPlaceholder, even if the networks list is empty.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary) primaryPlaceholder else fallbackPlaceholder
                    val empty = Composer.Empty

                    val clickChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(listState) or composerImpl.changed(pendingIndex) or
                        composerImpl.changed(selectedItem) or composerImpl.changedInstance(lifecycleOwner) or composerImpl.changed(sectionType) or
                        composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or composerImpl.changed(visibleState) or
                        composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or composerImpl.changed(onCompanySelected) or
                        composerImpl.changed(meta)
                    var onCompanyClick = composerImpl.rememberedValue()
                    if (clickChanged || onCompanyClick === empty) {
                        // The trailing number here is 0, and the captured state matches the other
                        // three branches.
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 0)
                        composerImpl.updateRememberedValue(onCompanyClick)
                    }

                    val focusChanged = composerImpl.changed(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.rememberedValue()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        // The focus setter gets its own number, 7 here, and captures only
                        // focusedCompanyId.
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 7)
                        composerImpl.updateRememberedValue(onFocusedCompanyChange)
                    }

                    val actionChanged = composerImpl.changed(focusedIndex) or composerImpl.changed(pendingIndex) or composerImpl.changed(highlightState) or
                        composerImpl.changed(sectionType) or composerImpl.changed(expandedState) or composerImpl.changed(collapsedState) or
                        composerImpl.changed(visibleState) or composerImpl.changed(hoverState) or composerImpl.changed(companyIdState) or
                        composerImpl.changed(lastCompanyIndex) or composerImpl.changed(lastProductionIndex) or composerImpl.changed(selectedItem) or
                        composerImpl.changed(onDismiss)
                    var onAction = composerImpl.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        // The action lambda here has trailing number 0, and its thirteen checked
                        // inputs are identical to those in the other branches.
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 0)
                        composerImpl.updateRememberedValue(onAction)
                    }

                    val sliderChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState) or composerImpl.changed(sectionType) or
                        composerImpl.changedInstance(coroutineScope)
                    var onSliderChange = composerImpl.rememberedValue()
                    if (sliderChanged || onSliderChange === empty) {
                        // The slider action's trailing number is 0, and it uses the same
                        // four-input check.
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 0)
                        composerImpl.updateRememberedValue(onSliderChange)
                    }

                    val scrollRefChanged = composerImpl.changedInstance(navigator) or composerImpl.changed(listState)
                    var scrollRef = composerImpl.rememberedValue()
                    if (scrollRefChanged || scrollRef === empty) {
                        // The scroll ref instance survives every recomposition in which navigator
                        // and listState stay the same.
                        scrollRef = AllowCompanyPageScrollRef(navigator, listState)
                        composerImpl.updateRememberedValue(scrollRef)
                    }

                    // All derived values are handed to the renderer, together with meta.id and the
                    // composer.
                    CommentOverlayEvent.companySection(
                        title,
                        companies,
                        scrollState,
                        onCompanyClick as Function1<Any?, Unit>,
                        selectedCompanyIndex,
                        rowFocusIndex,
                        focusedCompany,
                        onFocusedCompanyChange as Function1<Any?, Unit>,
                        onAction as Function0<Unit>,
                        onSliderChange as Function1<Any?, Unit>,
                        placeholder,
                        fallbackIcon,
                        scrollRef as Function0<Unit>,
                        meta.id,
                        composer,
                        0
                    )
                } else {
                    // Skipping keeps the remembered callbacks and the output from the last
                    // composition unchanged.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
