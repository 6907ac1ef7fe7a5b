package app.ui.detail

import androidx.lifecycle.x_2
import app.ui.StateSetterLambda
import b2.a0_2
import c7.a_2
import com.sysalin.tv.domain.model.Meta
import com.richflix.tv.R
import mappers.c_2
import mappers.e0_2
import g1.k1_2
import g1.l0_2
import g1.n_2
import g1.o_2
import g1.s1_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy-list item that renders the network or production company row of the detail screen.
 * Its callbacks are cached in the composition and only rebuilt when one of their inputs changed.
 */
class CompanySectionItem(
    val meta: Meta,
    val isDisabled: Boolean,
    val preferPrimary: Boolean,
    val primaryPlaceholder: a0_2,
    val fallbackPlaceholder: a0_2,
    val scrollState: e0_2,
    val focusedIndex: s1_2,
    val listState: e0_2,
    val pendingIndex: s1_2,
    val selectedItem: k1_2<Any?>,
    val lifecycleOwner: x_2,
    val sectionType: k1_2<Any?>,
    val expandedState: k1_2<Any?>,
    val collapsedState: k1_2<Any?>,
    val visibleState: k1_2<Any?>,
    val hoverState: k1_2<Any?>,
    val companyIdState: k1_2<Any?>,
    val onCompanySelected: Function4<Any?, Any?, Any?, Any?, Any?>,
    val focusedCompanyId: k1_2<Any?>,
    val highlightState: k1_2<Any?>,
    val lastCompanyIndex: s1_2,
    val lastProductionIndex: s1_2,
    val onDismiss: Function0<Unit>,
    val navigator: StateHolder,
    val coroutineScope: CoroutineScope,
    val fallbackIcon: a0_2,
    val scrollIndex: s1_2,
    val scrollOffset: s1_2,
    val variant: Int,
) : Function3<c_2, o_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: c_2, composer: o_2, intValue: Int) {
        // Variants 0 and 1 render meta.networks under the network title, while 2 and any other
        // value render meta.productionCompanies under the production title. Each branch passes its
        // own discriminators to the lambda classes, so those numbers must stay with the branch
        // they sit in.
        when (variant) {
            0 -> {
                // The composer must be an l0_2, and any other implementation makes this cast throw
                // ClassCastException. With intValue 16 the masked value below equals 16 and the
                // second argument is false; with 17 it is 17 and the argument is true.
                val composerImpl = composer as l0_2
                // Skip the body when the composition reports nothing changed
                if (composerImpl.U(intValue and 1, (intValue and 0x11) != 16)) {
                    val title = a_2.X(R.string.detail_section_network, composer)
                    val companies = meta.networks
                    // The selection is shown only while the section type is COMPANY_OR_NETWORK and
                    // the item is not disabled. A null section type counts as a mismatch, which
                    // gives a null selection here and a row focus index of 0 below.
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.h() else 0
                    // The placeholder below is passed only when productionCompanies is empty, so
                    // when a production row exists this gets null. preferPrimary then picks
                    // primaryPlaceholder over fallbackPlaceholder.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary && meta.productionCompanies.isEmpty()) primaryPlaceholder else if (meta.productionCompanies.isEmpty()) fallbackPlaceholder else null
                    // If the value read back is the same instance as n_2.a, each block below
                    // builds and stores a new lambda even when no input is reported changed.
                    val empty = n_2.a

                    // The checks are joined with `or` rather than `||`, so every one of them runs
                    // on each pass even after an earlier one returns true; short-circuiting would
                    // skip the later calls.
                    val clickChanged = composerImpl.f(focusedIndex) or composerImpl.f(listState) or composerImpl.f(pendingIndex) or
                        composerImpl.f(selectedItem) or composerImpl.h(lifecycleOwner) or composerImpl.f(sectionType) or
                        composerImpl.f(expandedState) or composerImpl.f(collapsedState) or composerImpl.f(visibleState) or
                        composerImpl.f(hoverState) or composerImpl.f(companyIdState) or composerImpl.f(onCompanySelected) or
                        composerImpl.f(meta)
                    var onCompanyClick = composerImpl.R()
                    if (clickChanged || onCompanyClick === empty) {
                        // The trailing 2 is this branch's discriminator for CompanyClickLambda;
                        // the other branches pass 1, 3 and 0.
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 2)
                        composerImpl.o0(onCompanyClick)
                    }

                    // This setter captures only focusedCompanyId, so only a change to that holder
                    // rebuilds it.
                    val focusChanged = composerImpl.f(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.R()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        // StateSetterLambda takes 9 here and 8, 12 and 7 in the other branches, so
                        // its numbering does not follow the branch order.
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 9)
                        composerImpl.o0(onFocusedCompanyChange)
                    }

                    val actionChanged = composerImpl.f(focusedIndex) or composerImpl.f(pendingIndex) or composerImpl.f(highlightState) or
                        composerImpl.f(sectionType) or composerImpl.f(expandedState) or composerImpl.f(collapsedState) or
                        composerImpl.f(visibleState) or composerImpl.f(hoverState) or composerImpl.f(companyIdState) or
                        composerImpl.f(lastCompanyIndex) or composerImpl.f(lastProductionIndex) or composerImpl.f(selectedItem) or
                        composerImpl.f(onDismiss)
                    var onAction = composerImpl.R()
                    if (actionChanged || onAction === empty) {
                        // ScreenActionLambda takes 2 here, but the production branches pass 4 and
                        // 0, so its numbering differs from CompanyClickLambda's.
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 2)
                        composerImpl.o0(onAction)
                    }

                    val sliderChanged = composerImpl.h(navigator) or composerImpl.f(listState) or composerImpl.f(sectionType) or
                        composerImpl.h(coroutineScope)
                    var onSliderChange = composerImpl.R()
                    if (sliderChanged || onSliderChange === empty) {
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 2)
                        composerImpl.o0(onSliderChange)
                    }

                    // Each branch builds a different scroll-ref class. The network branches use
                    // AllowCompanyPageScrollRef and AllowCompanyPageScrollRefAlt, and the
                    // production branches use CompanyPageScrollRef and CompanyPageScrollRefAlt.
                    val scrollRefChanged = composerImpl.h(navigator) or composerImpl.f(listState)
                    var scrollRef = composerImpl.R()
                    if (scrollRefChanged || scrollRef === empty) {
                        scrollRef = AllowCompanyPageScrollRef(navigator, listState)
                        composerImpl.o0(scrollRef)
                    }

                    // These casts assume each value read back is the callback built above.
                    // Anything else stored in those slots fails the cast to Function1 or
                    // Function0.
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
                    composerImpl.X()
                }
            }
            1 -> {
                val composerImpl = composer as l0_2
                // Skip the body when the composition reports nothing changed
                if (composerImpl.U(intValue and 1, (intValue and 0x11) != 16)) {
                    // This renders the same network list as variant 0. It differs in the
                    // placeholder rule, in the discriminators 1, 8, 1 and 1, and in the scroll-ref
                    // class.
                    val title = a_2.X(R.string.detail_section_network, composer)
                    val companies = meta.networks
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.h() else 0
                    // Unlike variant 0, this branch always passes a placeholder below, whatever
                    // productionCompanies holds.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary) primaryPlaceholder else fallbackPlaceholder
                    val empty = n_2.a

                    val clickChanged = composerImpl.f(focusedIndex) or composerImpl.f(listState) or composerImpl.f(pendingIndex) or
                        composerImpl.f(selectedItem) or composerImpl.h(lifecycleOwner) or composerImpl.f(sectionType) or
                        composerImpl.f(expandedState) or composerImpl.f(collapsedState) or composerImpl.f(visibleState) or
                        composerImpl.f(hoverState) or composerImpl.f(companyIdState) or composerImpl.f(onCompanySelected) or
                        composerImpl.f(meta)
                    var onCompanyClick = composerImpl.R()
                    if (clickChanged || onCompanyClick === empty) {
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 1)
                        composerImpl.o0(onCompanyClick)
                    }

                    val focusChanged = composerImpl.f(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.R()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 8)
                        composerImpl.o0(onFocusedCompanyChange)
                    }

                    val actionChanged = composerImpl.f(focusedIndex) or composerImpl.f(pendingIndex) or composerImpl.f(highlightState) or
                        composerImpl.f(sectionType) or composerImpl.f(expandedState) or composerImpl.f(collapsedState) or
                        composerImpl.f(visibleState) or composerImpl.f(hoverState) or composerImpl.f(companyIdState) or
                        composerImpl.f(lastCompanyIndex) or composerImpl.f(lastProductionIndex) or composerImpl.f(selectedItem) or
                        composerImpl.f(onDismiss)
                    var onAction = composerImpl.R()
                    if (actionChanged || onAction === empty) {
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 1)
                        composerImpl.o0(onAction)
                    }

                    val sliderChanged = composerImpl.h(navigator) or composerImpl.f(listState) or composerImpl.f(sectionType) or
                        composerImpl.h(coroutineScope)
                    var onSliderChange = composerImpl.R()
                    if (sliderChanged || onSliderChange === empty) {
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 1)
                        composerImpl.o0(onSliderChange)
                    }

                    val scrollRefChanged = composerImpl.h(navigator) or composerImpl.f(listState)
                    var scrollRef = composerImpl.R()
                    if (scrollRefChanged || scrollRef === empty) {
                        scrollRef = AllowCompanyPageScrollRefAlt(navigator, listState)
                        composerImpl.o0(scrollRef)
                    }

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
                    composerImpl.X()
                }
            }
            2 -> {
                val composerImpl = composer as l0_2
                // Skip the body when the composition reports nothing changed
                if (composerImpl.U(intValue and 1, (intValue and 0x11) != 16)) {
                    // This is the production-company counterpart of variant 0, using
                    // discriminators 3, 12, 4 and 3.
                    val title = a_2.X(R.string.detail_section_production, composer)
                    val companies = meta.productionCompanies
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.h() else 0
                    // The placeholder below is passed only when meta.networks is empty, which
                    // mirrors the rule in variant 0.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary && meta.networks.isEmpty()) primaryPlaceholder else if (meta.networks.isEmpty()) fallbackPlaceholder else null
                    val empty = n_2.a

                    val clickChanged = composerImpl.f(focusedIndex) or composerImpl.f(listState) or composerImpl.f(pendingIndex) or
                        composerImpl.f(selectedItem) or composerImpl.h(lifecycleOwner) or composerImpl.f(sectionType) or
                        composerImpl.f(expandedState) or composerImpl.f(collapsedState) or composerImpl.f(visibleState) or
                        composerImpl.f(hoverState) or composerImpl.f(companyIdState) or composerImpl.f(onCompanySelected) or
                        composerImpl.f(meta)
                    var onCompanyClick = composerImpl.R()
                    if (clickChanged || onCompanyClick === empty) {
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 3)
                        composerImpl.o0(onCompanyClick)
                    }

                    val focusChanged = composerImpl.f(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.R()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 12)
                        composerImpl.o0(onFocusedCompanyChange)
                    }

                    val actionChanged = composerImpl.f(focusedIndex) or composerImpl.f(pendingIndex) or composerImpl.f(highlightState) or
                        composerImpl.f(sectionType) or composerImpl.f(expandedState) or composerImpl.f(collapsedState) or
                        composerImpl.f(visibleState) or composerImpl.f(hoverState) or composerImpl.f(companyIdState) or
                        composerImpl.f(lastCompanyIndex) or composerImpl.f(lastProductionIndex) or composerImpl.f(selectedItem) or
                        composerImpl.f(onDismiss)
                    var onAction = composerImpl.R()
                    if (actionChanged || onAction === empty) {
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 4)
                        composerImpl.o0(onAction)
                    }

                    val sliderChanged = composerImpl.h(navigator) or composerImpl.f(listState) or composerImpl.f(sectionType) or
                        composerImpl.h(coroutineScope)
                    var onSliderChange = composerImpl.R()
                    if (sliderChanged || onSliderChange === empty) {
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 3)
                        composerImpl.o0(onSliderChange)
                    }

                    val scrollRefChanged = composerImpl.h(navigator) or composerImpl.f(listState)
                    var scrollRef = composerImpl.R()
                    if (scrollRefChanged || scrollRef === empty) {
                        scrollRef = CompanyPageScrollRef(navigator, listState)
                        composerImpl.o0(scrollRef)
                    }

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
                    composerImpl.X()
                }
            }
            else -> {
                val composerImpl = composer as l0_2
                // Skip the body when the composition reports nothing changed
                if (composerImpl.U(intValue and 1, (intValue and 0x11) != 16)) {
                    // This is the production-company counterpart of variant 1, using
                    // discriminators 0, 7, 0 and 0.
                    val title = a_2.X(R.string.detail_section_production, composer)
                    val companies = meta.productionCompanies
                    val selectedCompanyIndex = if (isDisabled || (sectionType.value as HeroStyle?) != HeroStyle.COMPANY_OR_NETWORK) null else companyIdState.value as Int?
                    val rowFocusIndex = if ((sectionType.value as HeroStyle?) == HeroStyle.COMPANY_OR_NETWORK) lastCompanyIndex.h() else 0
                    // Here a placeholder is always passed below, whatever meta.networks holds.
                    val focusedCompany = focusedCompanyId.value as Int?
                    val placeholder = if (preferPrimary) primaryPlaceholder else fallbackPlaceholder
                    val empty = n_2.a

                    val clickChanged = composerImpl.f(focusedIndex) or composerImpl.f(listState) or composerImpl.f(pendingIndex) or
                        composerImpl.f(selectedItem) or composerImpl.h(lifecycleOwner) or composerImpl.f(sectionType) or
                        composerImpl.f(expandedState) or composerImpl.f(collapsedState) or composerImpl.f(visibleState) or
                        composerImpl.f(hoverState) or composerImpl.f(companyIdState) or composerImpl.f(onCompanySelected) or
                        composerImpl.f(meta)
                    var onCompanyClick = composerImpl.R()
                    if (clickChanged || onCompanyClick === empty) {
                        onCompanyClick = CompanyClickLambda(onCompanySelected, meta, lifecycleOwner, listState, focusedIndex, pendingIndex, selectedItem, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, 0)
                        composerImpl.o0(onCompanyClick)
                    }

                    val focusChanged = composerImpl.f(focusedCompanyId)
                    var onFocusedCompanyChange = composerImpl.R()
                    if (focusChanged || onFocusedCompanyChange === empty) {
                        onFocusedCompanyChange = StateSetterLambda(focusedCompanyId, 7)
                        composerImpl.o0(onFocusedCompanyChange)
                    }

                    val actionChanged = composerImpl.f(focusedIndex) or composerImpl.f(pendingIndex) or composerImpl.f(highlightState) or
                        composerImpl.f(sectionType) or composerImpl.f(expandedState) or composerImpl.f(collapsedState) or
                        composerImpl.f(visibleState) or composerImpl.f(hoverState) or composerImpl.f(companyIdState) or
                        composerImpl.f(lastCompanyIndex) or composerImpl.f(lastProductionIndex) or composerImpl.f(selectedItem) or
                        composerImpl.f(onDismiss)
                    var onAction = composerImpl.R()
                    if (actionChanged || onAction === empty) {
                        onAction = ScreenActionLambda(onDismiss, focusedIndex, pendingIndex, highlightState, sectionType, expandedState, collapsedState, visibleState, hoverState, companyIdState, lastCompanyIndex, lastProductionIndex, selectedItem, 0)
                        composerImpl.o0(onAction)
                    }

                    val sliderChanged = composerImpl.h(navigator) or composerImpl.f(listState) or composerImpl.f(sectionType) or
                        composerImpl.h(coroutineScope)
                    var onSliderChange = composerImpl.R()
                    if (sliderChanged || onSliderChange === empty) {
                        onSliderChange = SliderChangeAction(navigator, coroutineScope, listState, scrollIndex, scrollOffset, sectionType, 0)
                        composerImpl.o0(onSliderChange)
                    }

                    val scrollRefChanged = composerImpl.h(navigator) or composerImpl.f(listState)
                    var scrollRef = composerImpl.R()
                    if (scrollRefChanged || scrollRef === empty) {
                        scrollRef = CompanyPageScrollRefAlt(navigator, listState)
                        composerImpl.o0(scrollRef)
                    }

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
                    composerImpl.X()
                }
            }
        }
    }
}
