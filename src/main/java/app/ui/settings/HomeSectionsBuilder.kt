/*
 * Fills a LazyListScope with the home-settings sections as keyed items, with their order in the
 * code setting the order on screen. The layout section is always added. When not compact, the
 * content, detail-page, streams and continue-watching sections follow, then an optional
 * focused-poster section and finally the poster-style section. Every section receives the same
 * layoutState and HomeSettingsViewModel, so they share those. Each section has its own state and
 * FocusRequester pair taken from the constructor. The distinct keys give each item a stable
 * identity when sections appear or disappear.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import app.ui.ScreenContentLambda3
import app.ui.SectionContentLambda
import com.sysalin.tv.domain.model.HomeLayout

internal class HomeSectionsBuilder(
    private val isCompact: Boolean,
    private val headerState: MutableState<Boolean>,
    private val headerAction: androidx.compose.ui.focus.FocusRequester,
    private val layoutState: MutableState<Boolean>,
    private val focusedPosterEnabledAction: HomeSettingsViewModel,
    private val uiStateState: State<HomeSettingsUiState>,
    private val detailState: MutableState<Boolean>,
    private val detailAction: androidx.compose.ui.focus.FocusRequester,
    private val streamState: MutableState<Boolean>,
    private val streamAction: androidx.compose.ui.focus.FocusRequester,
    private val streamCallbackState: MutableState<Int>,
    private val posterState: MutableState<Int>,
    private val continueState: MutableState<Boolean>,
    private val continueAction: androidx.compose.ui.focus.FocusRequester,
    private val focusState: MutableState<StreamSettingsState>,
    private val focusedState: MutableState<Boolean>,
    private val styleState: MutableState<Int>,
    private val styleAction: androidx.compose.ui.focus.FocusRequester,
    private val extraState: MutableState<Int>,
    private val extraSecondState: MutableState<Boolean>,
    private val extraAction: androidx.compose.ui.focus.FocusRequester,
    private val posterStyleState: MutableState<Int>,
    private val posterStyleAction: androidx.compose.ui.focus.FocusRequester,
    private val posterStyleExtraState: MutableState<Int>,
) : (LazyListScope) -> Unit {
    /**
     * uiStateState.value is read while the items are being added, so the grid check reflects the
     * layout at the moment the list is built.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "home_layout_section") {
            // Each of the three LayoutSectionItem sections gets a different section: 0, 1 and 2.
            // This one is always emitted first, compact or not.
            LayoutSectionItem(
                0,
                headerState,
                headerAction,
                layoutState,
                focusedPosterEnabledAction,
                uiStateState,
            )(this)
        }

        // Compact mode shows only the layout section.
        if (!isCompact) {
            // Reuses LayoutSectionItem with section 1, its own detailState and detailAction, and
            // the shared layoutState.
            scope.item(key = "home_content_section") {
                LayoutSectionItem(
                    1,
                    detailState,
                    detailAction,
                    layoutState,
                    focusedPosterEnabledAction,
                    uiStateState,
                )(this)
            }

            // This item alone also receives streamCallbackState and posterState.
            scope.item(key = "detail_page_section") {
                SectionContentLambda(
                    streamState,
                    streamAction,
                    layoutState,
                    streamCallbackState,
                    focusedPosterEnabledAction,
                    uiStateState,
                    posterState,
                )(this)
            }

            // This item is called through invoke with the item scope, currentComposer and 0,
            // rather than through the plain (this) call used elsewhere.
            scope.item(key = "streams_section") {
                ScreenContentLambda3(
                    continueState,
                    continueAction,
                    layoutState,
                    focusedPosterEnabledAction,
                    focusState,
                    focusedState,
                    4,
                ).invoke(this, currentComposer, 0)
            }

            // styleState and extraState belong to this section, and the poster-style section below
            // takes the same shape with its own pair.
            scope.item(key = "continue_watching_section") {
                SectionLambda(
                    saveValueState = styleState,
                    navigateAction = styleAction,
                    linkStateHolder = layoutState,
                    saveValueLambda = focusedPosterEnabledAction,
                    settingsExtra = uiStateState,
                    pxHeight = extraState,
                )
            }

            // With the GRID layout, six items are added in non-compact mode. With any other
            // layout, the focused-poster item makes seven.
            val isGridNow = uiStateState.value.layout == HomeLayout.GRID
            if (!isGridNow) {
                scope.item(key = "focused_poster_section") {
                    LayoutSectionItem(
                        2,
                        extraSecondState,
                        extraAction,
                        layoutState,
                        focusedPosterEnabledAction,
                        uiStateState,
                    )(this)
                }
            }

            scope.item(key = "poster_style_section") {
                SectionLambda(
                    saveValueState = posterStyleState,
                    navigateAction = posterStyleAction,
                    linkStateHolder = layoutState,
                    saveValueLambda = focusedPosterEnabledAction,
                    settingsExtra = uiStateState,
                    pxHeight = posterStyleExtraState,
                )
            }
        }
    }
}
