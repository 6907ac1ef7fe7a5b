package app.home

import app.ui.detail.ClickCallbacks
import com.richflix.tv.R
import app.media.util.MediaUtils
import media.SectionLists
import sections.HomeScreen
import app.ui2.ContinueWatchingCardsKt
import app.ui2.PosterCardStyle

/**
 * Composable body for the continue-watching row: builds the callback wrappers and loader, narrows
 * the items by the state's patterns and renders the section.
 */
class ContinueWatchingItem(
    private val indexState: g1.s1_2,
    private val listState: g0.e0_2,
    private val state: HomeUiState,
    private val dimens: PosterCardStyle,
    private val onClick: (Any?) -> Unit,
    private val onItemAction: (Any?, Any?, Any?) -> Unit,
    private val onMenuAction: (Any?, Any?, Any?, Any?) -> Unit,
    private val onOpen: (Any?) -> Unit,
    private val showTitles: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val navigator: SectionSelection,
    private val onDismiss: (Any?) -> Unit,
    private val progressMap: Map<String, Any?>,
    private val scrollState: b2.a0_2,
    private val focusState: g1.s1_2,
    private val spacing: Float,
    private val padding: Float,
    private val layout: h3.r0_2,
    private val watchedState: g1.k1_2,
    private val progressState: g1.s1_2,
    private val hiddenState: g1.k1_2
) : Function3<g0.c_2, g1.o_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: g0.c_2, p2: g1.o_2, p3: Int) {
        val changed = (p3 and 0x11) != 16
        val flags = p3 and 1
        val composer = p2 as g1.l0_2
        if (composer.U(flags, changed)) {
            val index = indexState.h()
            val listStateChanged = composer.f(listState)
            var loader = composer.R()
            val empty = g1.n_2.a
            // A new loader is built only when listState changed or nothing is stored yet (the
            // empty marker); otherwise the one from an earlier pass is reused.
            if (listStateChanged || loader === empty) {
                loader = ChannelLoader(indexState, listState, scrollState, null, 1)
                composer.o0(loader)
            }
            g1.f0_2.d(p2, index, loader as Function2<*, *, *>)
            val watchedPattern = state.watchedPattern
            val progressPattern = state.progressPattern
            val items = state.items
            // The list is rebuilt from the watched and progress patterns and then narrowed against
            // state.items on every pass; neither step is cached.
            val raw = SectionLists.build(watchedPattern, HomeScreen.CONTINUE_WATCHING, progressPattern)
            val filtered = MediaUtils.applyPatternToProgress(raw, items)
            val label = c7.a_2.X(R.string.upcoming_section_title, p2)
            val showSeasonBadge = state.showSeasonBadge
            val showEpisodeCount = state.showEpisodeCount
            val cardStyle = state.cardStyle
            val cornerRadius = dimens.cornerRadius

            // Each wrapper is remembered and only rebuilt when the callback it wraps changes
            val onClickChanged = composer.f(onClick)
            var clickHandler = composer.R()
            if (onClickChanged || clickHandler === empty) {
                clickHandler = ClickCallbacks(5, onClick)
                composer.o0(clickHandler)
            }
            // The stored value comes back untyped, so it is cast to a function before being passed
            // on.
            val onCardClick = clickHandler as (Any?) -> Unit

            val onItemActionChanged = composer.f(onItemAction)
            var itemActionHandler = composer.R()
            if (onItemActionChanged || itemActionHandler === empty) {
                itemActionHandler = ItemActionCallbacks(0, onItemAction)
                composer.o0(itemActionHandler)
            }
            val onCardAction = itemActionHandler as (Any?) -> Unit

            val onMenuActionChanged = composer.f(onMenuAction)
            var menuActionHandler = composer.R()
            if (onMenuActionChanged || menuActionHandler === empty) {
                menuActionHandler = MenuActionCallbacks(0, onMenuAction)
                composer.o0(menuActionHandler)
            }
            val onCardMenu = menuActionHandler as (Any?) -> Unit

            // Only navigator, onDismiss and state trigger a rebuild; watchedState, progressState
            // and hiddenState are captured from the build that follows such a change.
            val selectionChanged = composer.h(navigator) or composer.f(onDismiss) or composer.f(state)
            var selectionHandler = composer.R()
            if (selectionChanged || selectionHandler === empty) {
                selectionHandler =
                    SectionSelectedHandler(navigator, watchedState, progressState, onDismiss, state, hiddenState, 0)
                composer.o0(selectionHandler)
            }
            val onSectionSelected = selectionHandler as (Any?) -> Unit

            ContinueWatchingCardsKt.ContinueWatchingSection(
                filtered,
                onCardClick,
                onCardAction,
                onCardMenu,
                onOpen,
                showTitles,
                onSelect,
                null,
                label,
                0,
                onSectionSelected,
                showSeasonBadge,
                showEpisodeCount,
                progressMap,
                scrollState,
                listState,
                focusState,
                spacing,
                padding,
                cardStyle,
                cornerRadius,
                layout,
                p2,
                0,
                25216
            )
        } else {
            composer.X()
        }
    }
}
