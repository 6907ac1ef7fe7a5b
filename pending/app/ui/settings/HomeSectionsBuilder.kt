package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ScreenContentLambda3
import app.ui.SectionContentLambda
import com.sysalin.tv.domain.model.HomeLayout

/**
 * Builds the home settings list. Every item has a fixed key, and the keys must stay unique so
 * Compose keeps item state and focus when sections appear or disappear.
 */
private class HomeSectionsBuilder(
    private val isCompact: Boolean,
    private val headerState: MutableState<Int>,
    private val headerAction: androidx.compose.ui.focus.FocusRequester,
    private val layoutState: MutableState<Int>,
    private val focusedPosterEnabledAction: HomeSettingsViewModel,
    private val uiStateState: State<HomeSettingsUiState>,
    private val detailState: MutableState<Int>,
    private val detailAction: androidx.compose.ui.focus.FocusRequester,
    private val streamState: MutableState<Int>,
    private val streamAction: androidx.compose.ui.focus.FocusRequester,
    private val streamCallbackState: MutableState<Int>,
    private val posterState: MutableState<Int>,
    private val continueState: MutableState<Int>,
    private val continueAction: androidx.compose.ui.focus.FocusRequester,
    private val focusState: MutableState<Int>,
    private val focusedState: MutableState<Int>,
    private val styleState: MutableState<Int>,
    private val styleAction: androidx.compose.ui.focus.FocusRequester,
    private val extraState: MutableState<Int>,
    private val extraSecondState: MutableState<Int>,
    private val extraAction: androidx.compose.ui.focus.FocusRequester,
    private val posterStyleState: MutableState<Int>,
    private val posterStyleAction: androidx.compose.ui.focus.FocusRequester,
    private val posterStyleExtraState: MutableState<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "home_layout_section") {
            // Each of the three LayoutSectionItem sections gets a different pxHeight: 0, 1 and 2.
            // This one is always emitted first, compact or not.
            LayoutSectionItem(
                saveValueState = headerState,
                navigateAction = headerAction,
                linkStateHolder = layoutState,
                saveValueLambda = focusedPosterEnabledAction,
                settingsExtra = uiStateState,
                pxHeight = 0,
            )
        }

        // Compact mode shows only the layout section.
        if (!isCompact) {
            // Every section receives the same layoutState and view model; only the per-section
            // state and action differ.
            scope.item(key = "home_content_section") {
                LayoutSectionItem(
                    saveValueState = detailState,
                    navigateAction = detailAction,
                    linkStateHolder = layoutState,
                    saveValueLambda = focusedPosterEnabledAction,
                    settingsExtra = uiStateState,
                    pxHeight = 1,
                )
            }

            // Besides the shared values, this section also takes streamCallbackState and
            // posterState.
            scope.item(key = "detail_page_section") {
                SectionContentLambda(
                    saveValueState = streamState,
                    navigateAction = streamAction,
                    linkStateHolder = layoutState,
                    saveValueLambda = streamCallbackState,
                    settingsExtra = focusedPosterEnabledAction,
                    uiState = uiStateState,
                    focusState = posterState,
                )
            }

            scope.item(key = "streams_section") {
                ScreenContentLambda3(
                    uiStateFlow = continueState,
                    saveValueState = continueAction,
                    titleFocusRequester = layoutState,
                    uiState = focusedPosterEnabledAction,
                    saveValueLambda = focusState,
                    focusState = focusedState,
                    focusItem = 4,
                )
            }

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

            // This is read while the list content is built, so switching to or from grid adds or
            // removes only the focused poster section. The order of the other sections stays the
            // same.
            val isGridNow = uiStateState.value.layout == HomeLayout.GRID
            if (!isGridNow) {
                scope.item(key = "focused_poster_section") {
                    LayoutSectionItem(
                        saveValueState = extraSecondState,
                        navigateAction = extraAction,
                        linkStateHolder = layoutState,
                        saveValueLambda = focusedPosterEnabledAction,
                        settingsExtra = uiStateState,
                        pxHeight = 2,
                    )
                }
            }

            scope.item(key = "poster_style_section") {
                SectionLambda(
                    saveValueState = posterStyleState,
                    navigateAction = posterStyleAction,
                    linkStateHolder = layoutState,
                    saveValueLambda = focusedPosterEnabledAction,
                    settingsExtra = posterStyleExtraState,
                    pxHeight = uiStateState,
                )
            }
        }
    }
}
