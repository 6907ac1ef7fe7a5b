package app.ui.detail

import app.ui.cards.CardSpec
import app.ui.cards.ContentCard
import app.ui.common.BoundItemCallback
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import app.ui.theme.ThemeLocals
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.MetaCompany

/**
 * Compiled item content of a lazy row: [kind] 0 shows a company card, any other kind a
 * trailer card followed by its release info.
 */
@Suppress("UNCHECKED_CAST")
class RowItemContent private constructor(
    val kind: Int,
    val items: List<*>,
    val count: Int,
    val selectedId: Any?,
    val selectedState: b2.a0_2?,
    val unselectedState: b2.a0_2?,
    val focused: Boolean,
    val config: Any?,
    val layoutSpec: Any?,
    val layoutPreview: g1.k1_2?,
    val stateCache: MutableMap<Any?, Any?>,
    val fallbackState: b2.a0_2?,
    val onClick: Function1<*, *>?,
    val onLongClick: Function1<*, *>?,
    val focusState: g1.k1_2?,
    val onDismiss: Function0<*>?,
    val onFocus: Function1<*, *>?,
    val composition: Any?
) : Function4<g0.c_2?, Int, g1.o_2, Int, Unit> {

    /**
     * Company row (kind 0). selectedId is compared against each MetaCompany.tmdbId.
     */
    constructor(
        items: List<*>,
        count: Int,
        selectedId: Int?,
        selectedState: b2.a0_2?,
        unselectedState: b2.a0_2?,
        focused: Boolean,
        config: CompanyRowFocusedSpec?,
        layoutSpec: CompanyRowDefaultSpec?,
        layoutPreview: g1.k1_2?,
        stateCache: MutableMap<Any?, Any?>,
        fallbackState: b2.a0_2?,
        onClick: Function1<*, *>?,
        onLongClick: Function1<*, *>?,
        focusState: g1.k1_2?,
        onDismiss: Function0<*>?,
        onFocus: Function1<*, *>?,
        composition: g1.r1_2?
    ) : this(
        0, items, count, selectedId, selectedState, unselectedState, focused, config, layoutSpec,
        layoutPreview, stateCache, fallbackState, onClick, onLongClick, focusState, onDismiss, onFocus, composition
    )

    /**
     * Trailer row (kind 1). The parameter order differs from the primary constructor: composition
     * here is the card state read later, and config must be the base modifier for each item.
     */
    constructor(
        items: List<*>,
        selectedId: String?,
        count: Int,
        selectedState: b2.a0_2?,
        unselectedState: b2.a0_2?,
        config: w1.q_2?,
        focused: Boolean,
        layoutPreview: g1.k1_2?,
        stateCache: MutableMap<Any?, Any?>,
        onClick: Function1<*, *>?,
        layoutSpec: CardSpec?,
        fallbackState: b2.a0_2?,
        composition: b2.a0_2?,
        onLongClick: Function1<*, *>?,
        onFocus: Function1<*, *>?,
        focusState: g1.k1_2?,
        onDismiss: Function0<*>?
    ) : this(
        1, items, count, selectedId, selectedState, unselectedState, focused, config, layoutSpec,
        layoutPreview, stateCache, fallbackState, onClick, onLongClick, focusState, onDismiss, onFocus, composition
    )

    override fun invoke(lazyItemScope: g0.c_2?, index: Int, composer: g1.o_2, value: Int) {
        when (kind) {
            0 -> {
                // Changed flags for the item scope and the index
                var dirty: Int
                // With no scope flag in bits 1–2 (mask 6), the flag is computed here: 4 if the
                // check on lazyItemScope returns true, otherwise 2. After this, dirty and 6 is
                // always 2, 4 or 6.
                if ((value and 6) == 0) {
                    dirty = (if ((composer as g1.l0_2).f(lazyItemScope)) 4 else 2) or value
                } else {
                    dirty = value
                }
                // The index flag is filled into bits 4–5 (mask 0x30) the same way: 32 or 16.
                if ((value and 0x30) == 0) {
                    dirty = dirty or (if ((composer as g1.l0_2).d(index)) 32 else 16)
                }
                // False only when the bits under mask 0x93 are exactly 0x92 (bits 1, 4 and 7 set,
                // bit 0 clear). For example, dirty 0x92 gives false and dirty 0x94 gives true.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as g1.l0_2
                if (composerImpl.U(dirty and 1, shouldCompose)) {
                    val item = items[index] as MetaCompany
                    composerImpl.d0(507961585)
                    val companyId = item.tmdbId
                    // A company counts as selected only when count > 0 and its tmdbId is non-null.
                    // A null id never matches, even when selectedId is null.
                    val isSelectedItem = count > 0 && companyId != null && companyId == selectedId as Int?
                    val isFirstItem = index == 0
                    val emptySlot = g1.n_2.a
                    // State priority: the selected item gets selectedState, index 0 gets
                    // unselectedState, other items with an id get a per-id state, and an item with
                    // a null id gets null.
                    val itemState: b2.a0_2?
                    if (isSelectedItem) {
                        composerImpl.d0(570582449)
                        composerImpl.p(false)
                        itemState = selectedState
                    } else if (isFirstItem) {
                        composerImpl.d0(570584275)
                        composerImpl.p(false)
                        itemState = unselectedState
                    } else if (companyId != null) {
                        composerImpl.d0(508311078)
                        val idChanged = composerImpl.d(companyId)
                        var remembered = composerImpl.R()
                        if (idChanged || remembered === emptySlot) {
                            // stateCache is keyed by tmdbId and shared by every item. Duplicate
                            // ids therefore share one state, and the first miss creates and stores
                            // it.
                            var cached = stateCache[companyId]
                            if (cached == null) {
                                cached = b2.a0_2()
                                stateCache[companyId] = cached
                            }
                            remembered = cached as b2.a0_2
                            composerImpl.o0(remembered)
                        }
                        itemState = remembered as b2.a0_2
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(508462977)
                        composerImpl.p(false)
                        itemState = null
                    }
                    val isFocused = focused
                    // Requires config to be non-null when focused and layoutSpec to be non-null
                    // otherwise; a null fails the cast.
                    val containerModifier = j0.d_2.b(
                        if (isFocused) config as CompanyRowFocusedSpec else layoutSpec as CompanyRowDefaultSpec
                    )
                    var itemModifier: w1.q_2 = w1.n_2.b
                    // The position callback is attached only to the selected item while the row is
                    // focused. Every other item keeps the plain companion modifier.
                    if (isSelectedItem && isFocused) {
                        composerImpl.d0(508841395)
                        val positionState = layoutPreview
                        // Worked cases for the scope term: a scope flag of 4 always rebuilds, a
                        // flag of 2 rebuilds only when another input changed, and 6 with bit 3
                        // clear also adds nothing.
                        val invalid = composerImpl.f(positionState) or composerImpl.f(itemState) or
                            ((((dirty and 0xe) xor 6) > 4 && composerImpl.f(lazyItemScope)) || (dirty and 6) == 4)
                        var remembered = composerImpl.R()
                        if (invalid || remembered === emptySlot) {
                            remembered = ItemPositionCallback(itemState, positionState, lazyItemScope)
                            composerImpl.o0(remembered)
                        }
                        itemModifier = u2.d0_2.m(itemModifier, remembered as Function1<Any?, Unit>)
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(509175358)
                        composerImpl.p(false)
                    }
                    val boxModifier = containerModifier.d(itemModifier)
                    val measurePolicy = e0.q_2.d(w1.b_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(composer, boxModifier)
                    val nodeFactory = w2.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(composer, measurePolicy, w2.i_2.f)
                    g1.i_2.E(composer, localMap, w2.i_2.e)
                    g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
                    g1.i_2.z(composer, w2.i_2.h)
                    g1.i_2.E(composer, materialized, w2.i_2.d)
                    // The handler is rebuilt when the id, either callback, focus, selection,
                    // focusState or onDismiss changes. It captures focused together with the
                    // selection result.
                    val clickInvalid = composerImpl.f(companyId) or composerImpl.f(onClick) or
                        composerImpl.f(onLongClick) or composerImpl.g(isFocused) or composerImpl.g(isSelectedItem) or
                        composerImpl.f(focusState) or composerImpl.f(onDismiss)
                    var clickRemembered = composerImpl.R()
                    if (clickInvalid || clickRemembered === emptySlot) {
                        val handler = CompanyClickHandler(
                            companyId, onClick, onLongClick, focused, isSelectedItem, onDismiss,
                            composition as g1.r1_2?, focusState
                        )
                        composerImpl.o0(handler)
                        clickRemembered = handler
                    }
                    val onItemClick = clickRemembered as Function0<*>
                    val onItemFocus = onFocus
                    val focusInvalid = composerImpl.f(onItemFocus) or composerImpl.f(item)
                    var focusRemembered = composerImpl.R()
                    if (focusInvalid || focusRemembered === emptySlot) {
                        // Rebuilt only when onFocus or the item instance changes.
                        focusRemembered = BoundItemCallback(onItemFocus, item, 7)
                        composerImpl.o0(focusRemembered)
                    }
                    val onItemSelected = focusRemembered as Function0<*>
                    // Every card gets its own itemState, which may be null, plus the one
                    // fallbackState shared across the row.
                    CompanyCard.render(item, itemState, fallbackState, onItemClick, onItemSelected, composer, 0)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.X()
                }
            }
            else -> {
                // Changed flags for the item scope and the index
                var dirty: Int
                if ((value and 6) == 0) {
                    dirty = (if ((composer as g1.l0_2).f(lazyItemScope)) 4 else 2) or value
                } else {
                    dirty = value
                }
                if ((value and 0x30) == 0) {
                    dirty = dirty or (if ((composer as g1.l0_2).d(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as g1.l0_2
                if (composerImpl.U(dirty and 1, shouldCompose)) {
                    val item = items[index] as TrailerItem
                    composerImpl.d0(793188247)
                    val preview = item.preview
                    // Unlike companies, selection here ignores count. A match with count 0 still
                    // gets the position callback and feeds the focus handler, but falls back to
                    // unselectedState or the cached state instead of selectedState.
                    val isSelectedItem = preview.id == selectedId as String?
                    val isFirstItem = index == 0
                    val itemCount = count
                    val emptySlot = g1.n_2.a
                    val itemState: b2.a0_2?
                    if (isSelectedItem && itemCount > 0) {
                        composerImpl.d0(-1636977264)
                        composerImpl.p(false)
                        itemState = selectedState
                    } else if (isFirstItem) {
                        composerImpl.d0(-1636975438)
                        composerImpl.p(false)
                        itemState = unselectedState
                    } else {
                        // No null-id branch here: every trailer that is neither selected nor first
                        // gets a remembered state from stateCache under preview.id.
                        composerImpl.d0(793424187)
                        val idChanged = composerImpl.f(preview.id)
                        var remembered = composerImpl.R()
                        if (idChanged || remembered === emptySlot) {
                            val id = preview.id
                            val cached = stateCache[id]
                            remembered = (if (cached == null) kotlinx.coroutines.internal.b_2.e(id, stateCache) else cached) as b2.a0_2
                            composerImpl.o0(remembered)
                        }
                        itemState = remembered as b2.a0_2
                        composerImpl.p(false)
                    }
                    // A null config fails this cast.
                    val baseModifier = config as w1.q_2
                    val modifierCompanion = w1.n_2.b
                    val itemModifier: w1.q_2
                    if (isSelectedItem && focused) {
                        composerImpl.d0(793737752)
                        val positionState = layoutPreview
                        val invalid = composerImpl.f(positionState) or
                            ((((dirty and 0xe) xor 6) > 4 && composerImpl.f(lazyItemScope)) || (dirty and 6) == 4) or
                            composerImpl.f(itemState)
                        var remembered = composerImpl.R()
                        if (invalid || remembered === emptySlot) {
                            // The argument order differs from the company branch: scope first,
                            // then position, then state.
                            remembered = ItemPositionCallback(lazyItemScope, positionState, itemState, 3)
                            composerImpl.o0(remembered)
                        }
                        itemModifier = u2.d0_2.m(modifierCompanion, remembered as Function1<Any?, Unit>)
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(794036871)
                        composerImpl.p(false)
                        itemModifier = modifierCompanion
                    }
                    val columnModifier = baseModifier.d(itemModifier)
                    val measurePolicy = e0.y_2.a(e0.i_2.c, w1.b_2.m, composer, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(composer, columnModifier)
                    val nodeFactory = w2.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(composer, measurePolicy, w2.i_2.f)
                    g1.i_2.E(composer, localMap, w2.i_2.e)
                    g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
                    g1.i_2.z(composer, w2.i_2.h)
                    g1.i_2.E(composer, materialized, w2.i_2.d)
                    val cardPreview = item.preview
                    val onItemClick = onClick
                    val clickInvalid = composerImpl.f(onItemClick) or composerImpl.f(item)
                    var clickRemembered = composerImpl.R()
                    if (clickInvalid || clickRemembered === emptySlot) {
                        clickRemembered = BoundItemCallback(onItemClick, item, 9)
                        composerImpl.o0(clickRemembered)
                    }
                    val onCardClick = clickRemembered as Function0<*>
                    val cardSpec = layoutSpec as CardSpec
                    val cardState = composition as b2.a0_2?
                    val surface = CardDepthSurface.TRAILERS
                    val handlerDeps = composerImpl.f(onLongClick) or composerImpl.f(item) or
                        composerImpl.f(onFocus) or composerImpl.g(isSelectedItem)
                    // count is part of the check because TrailerFocusHandler captures it.
                    val handlerInvalid = composerImpl.d(itemCount) or handlerDeps or
                        composerImpl.f(focusState) or composerImpl.f(onDismiss)
                    var handlerRemembered = composerImpl.R()
                    if (handlerInvalid || handlerRemembered === emptySlot) {
                        val handler = TrailerFocusHandler(
                            onLongClick, item, onFocus, isSelectedItem, count, onDismiss, focusState
                        )
                        composerImpl.o0(handler)
                        handlerRemembered = handler
                    }
                    val onCardFocus = handlerRemembered as Function0<*>
                    ContentCard.render(
                        cardPreview, onCardClick, null, cardSpec, true, true, false, itemState, fallbackState,
                        cardState, surface, null, onCardFocus, composer, 1597440, 48, 4260
                    )

                    // Release info is shown only when it is non-null and non-blank. For example, "
                    // " adds no text under the card.
                    val linkInfo = preview.releaseInfo.takeIf { !it.isNullOrBlank() }
                    if (linkInfo != null) {
                        composerImpl.d0(-1238071425)
                        val textStyle = (composerImpl.j(x5.i2_2.a) as x5.h2_2).l_2
                        val textColor = (composerImpl.j(ThemeLocals.colors) as AppColors).textSecondary
                        // The text is given the card's width so it lines up under the card. It is
                        // padded by itemPadding on three sides and by 0 on the fourth.
                        val widthModifier = androidx.compose.foundation.layout.b_2.o(
                            modifierCompanion, (layoutSpec as CardSpec).width
                        )
                        val padding = Spacing.DEFAULT.itemPadding
                        x5.g2_2.b(
                            linkInfo, e0.b_2.y(widthModifier, padding, padding, padding, 0.0f, 8), textColor,
                            0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(-1237509519)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.X()
                }
            }
        }
    }
}
