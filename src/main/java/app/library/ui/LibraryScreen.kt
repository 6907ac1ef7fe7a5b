package app.library.ui

import androidx.compose.runtime.Composer

/**
 * The library destination's screen holder (app.nav.ComposableRouteLambda kind 1): the library
 * (its view model, null: the screen's own), whether focus into it is off, the open-detail callback
 * (item id, item type, addon base URL) and back. No library screen is in the sources yet (the
 * view model, LibraryViewModel, is), so the destination shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun LibraryScreen(
    viewModel: LibraryViewModel?,
    focusDisabled: Boolean,
    onNavigateToDetail: Function3<Any?, Any?, Any?, Any?>,
    onBackPress: Function0<Any?>,
    composer: Composer,
    changed: Int,
) {
}
