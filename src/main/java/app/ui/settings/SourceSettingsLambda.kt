/*
 * Drives three settings layouts from one composable lambda class, chosen by switchId. Mode 2, set
 * by the first constructor, draws the collections editor. Modes 0 and 1 come from the second
 * constructor and render the tracking-sources section: mode 0 draws the group header and nests a
 * new mode-1 instance that draws the rows inside it. Fields are stored as Any or loose function
 * types so both constructors can share them. Each mode casts them back to the types its
 * constructor received, so reading a field under the wrong mode fails with a ClassCastException.
 */
package app.ui.settings

import androidx.compose.ui.platform.testTag
import actions.ConnectionStatus
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.CollectionsEditorState
import app.ui.SettingsComponents
import app.ui.settings.bridge.SettingsRows
import com.richflix.tv.R

/**
 * One instance serves a single mode for its whole life. The field names follow the
 * tracking-sources layout, but in mode 2 the same fields hold the editor's state and callbacks.
 */
internal class SourceSettingsLambda : Function3<Any, Composer, Int, Unit> {
    /**
     * Holds a CollectionsEditorState in mode 2 and a TrackingSettingsUiState in modes 0 and 1.
     */
    private val sources: Any
    private val traktState: Any
    private val onLibrary: Function0<Unit>
    private val watchState: Any
    private val onWatchProgress: Function0<Unit>
    private val isEnabled: Boolean
    private val connection: Any
    private val moreLikeSource: Any
    private val moreLikeState: Any
    /**
     * Typed as Function<*> because mode 2 stores a one-argument callback here, while modes 0 and 1
     * store a no-argument one.
     */
    private val onMoreLike: Function<*>
    /**
     * Selects the branch in invoke: 0 draws the group, 1 draws its rows, and any other value draws
     * the collections editor.
     */
    private val switchId: Int

    /**
     * Builds the collections-editor mode. switchId is fixed at 2, and the callbacks are kept in
     * the generic slots in the order CollectionsEditor later receives them.
     */
    constructor(
        sources: CollectionsEditorState,
        isEnabled: Boolean,
        traktState: Function1<Any, Unit>,
        watchState: Function1<Any, Unit>,
        moreLikeState: Function1<Any, Unit>,
        onMoreLike: Function1<Any, Unit>,
        connection: Function1<Any, Unit>,
        moreLikeSource: Function1<Any, Unit>,
        onLibrary: () -> Unit,
        onWatchProgress: () -> Unit
    ) {
        this.switchId = 2
        this.sources = sources
        this.isEnabled = isEnabled
        this.traktState = traktState
        this.watchState = watchState
        this.moreLikeState = moreLikeState
        this.onMoreLike = onMoreLike
        this.connection = connection
        this.moreLikeSource = moreLikeSource
        this.onLibrary = onLibrary
        this.onWatchProgress = onWatchProgress
    }

    /**
     * Builds a tracking-sources mode, with switchId given by the caller: 0 for the outer group, 1
     * for its rows. The library, watch-progress and more-like-this focus requesters land in
     * traktState, watchState and moreLikeState respectively.
     */
    constructor(
        sources: TrackingSettingsUiState,
        traktState: FocusRequester,
        onLibrary: () -> Unit,
        watchState: FocusRequester,
        onWatchProgress: () -> Unit,
        isEnabled: Boolean,
        connection: ConnectionHolder,
        moreLikeSource: ConnectionInfo,
        moreLikeState: FocusRequester,
        onMoreLike: () -> Unit,
        switchId: Int
    ) {
        this.switchId = switchId
        this.sources = sources
        this.traktState = traktState
        this.onLibrary = onLibrary
        this.watchState = watchState
        this.onWatchProgress = onWatchProgress
        this.isEnabled = isEnabled
        this.connection = connection
        this.moreLikeSource = moreLikeSource
        this.moreLikeState = moreLikeState
        this.onMoreLike = onMoreLike
    }

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (this.switchId) {
            0 -> {
                // Casts the fields back to the second constructor's types; mode 0 only forwards
                // them to the nested content.
                val state = this.sources as TrackingSettingsUiState
                val currentLibraryFocusRequester = this.traktState as FocusRequester
                val currentWatchProgressFocusRequester = this.watchState as FocusRequester
                val currentMoreLikeSource = this.connection as ConnectionHolder
                val moreLikeSourceHandler = this.moreLikeSource as ConnectionInfo
                val moreLikeFocusRequester = this.moreLikeState as FocusRequester
                val onMoreLikeSourceSelected = this.onMoreLike as () -> Unit
                // Skip when the inputs are unchanged
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
                    // Draws the titled tracking-sources group. Its content lambda is built from
                    // the same values with switchId 1, so the rows below render inside this group.
                    SettingsRows.group(
                        null,
                        androidx.compose.ui.res.bridge.stringResource(R.string.tracking_sources_title, composer, 0),
                        androidx.compose.ui.res.bridge.stringResource(R.string.tracking_sources_subtitle, composer, 0),
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1680800396, true, SourceSettingsLambda(
                                state,
                                currentLibraryFocusRequester,
                                onLibrary,
                                currentWatchProgressFocusRequester,
                                onWatchProgress,
                                isEnabled,
                                currentMoreLikeSource,
                                moreLikeSourceHandler,
                                moreLikeFocusRequester,
                                onMoreLikeSourceSelected,
                                1
                            ), composer, 54),
                        composer,
                        3072,
                        1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val state2 = this.sources as TrackingSettingsUiState
                val currentLibraryFocusRequester2 = this.traktState as FocusRequester
                val currentWatchProgressFocusRequester2 = this.watchState as FocusRequester
                val currentMoreLikeSource2 = this.connection as ConnectionHolder
                val moreLikeSourceHandler2 = this.moreLikeSource as ConnectionInfo
                val moreLikeFocusRequester2 = this.moreLikeState as FocusRequester
                val onMoreLikeSourceSelected2 = this.onMoreLike as () -> Unit
                // The rows are skipped under the same flag check as the group, keeping their
                // previous output.
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
                    // The library-source row takes its label from librarySourceMode and is enabled
                    // only while state2.isReady is true. The test tag lets UI tests find it.
                    SettingsRows.valueRow(
                        androidx.compose.ui.res.bridge.stringResource(R.string.trakt_library_source_title, composer, 0),
                        androidx.compose.ui.res.bridge.stringResource(R.string.trakt_library_source_subtitle, composer, 0),
                        BellebexActionState.librarySourceLabel(state2.librarySourceMode, composer),
                        onLibrary,
                        Modifier.focusRequester(currentLibraryFocusRequester2).testTag("tracking_source_library"),
                        null,
                        state2.isReady,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0.0f,
                        0L,
                        composer,
                        0,
                        0,
                        16288
                    )
                    // The watch-progress row follows the same pattern: it is labelled from
                    // watchProgressSource and also gated on isReady.
                    SettingsRows.valueRow(
                        androidx.compose.ui.res.bridge.stringResource(R.string.trakt_watch_progress_title, composer, 0),
                        androidx.compose.ui.res.bridge.stringResource(R.string.trakt_watch_progress_subtitle, composer, 0),
                        BellebexActionState.watchProgressSourceLabel(state2.watchProgressSource, composer),
                        onWatchProgress,
                        Modifier.focusRequester(currentWatchProgressFocusRequester2).testTag("tracking_source_watch_progress"),
                        null,
                        state2.isReady,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0.0f,
                        0L,
                        composer,
                        0,
                        0,
                        16288
                    )
                    // The more-like-this row is hidden only when isEnabled is false and the
                    // connection status is not CONNECTED, so either condition alone shows it. The
                    // empty replace group keeps the slot structure matching the shown branch.
                    if (!isEnabled && currentMoreLikeSource2.status != ConnectionStatus.CONNECTED) {
                        composer.startReplaceGroup(1998151990)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1997435115)
                        val title = androidx.compose.ui.res.bridge.stringResource(R.string.trakt_more_like_this_source_title, composer, 0)
                        val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.trakt_more_like_this_source_subtitle, composer, 0)
                        val groupKey: Int
                        val labelId: Int
                        // Maps the source ordinal to its label: 0 is the trakt name, 1 TMDB and 2
                        // Simkl. Any further constant opens and closes an empty group, then
                        // throws.
                        when (moreLikeSourceHandler2.moreLikeThisSource.ordinal) {
                            0 -> {
                                groupKey = -783574761
                                labelId = R.string.trakt_name
                            }
                            1 -> {
                                groupKey = -783572275
                                labelId = R.string.trakt_more_like_this_source_tmdb
                            }
                            2 -> {
                                groupKey = -783569074
                                labelId = R.string.trakt_more_like_this_source_simkl
                            }
                            else -> run { composer.startReplaceGroup(-783576357); composer.endReplaceGroup(); throw NoWhenBranchMatchedException() }
                        }
                        // The label is resolved inside a replace group keyed per source, so
                        // switching sources swaps that group. Unlike the two rows above, this row
                        // is always enabled.
                        SettingsRows.valueRow(
                            title,
                            subtitle,
                            run { composer.startReplaceGroup(groupKey); androidx.compose.ui.res.bridge.stringResource(labelId, composer, 0).also { composer.endReplaceGroup() } },
                            onMoreLikeSourceSelected2,
                            Modifier.focusRequester(moreLikeFocusRequester2).testTag("tracking_trakt_more_like_this"),
                            null,
                            true,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0.0f,
                            0L,
                            composer,
                            1572864,
                            0,
                            16288
                        )
                        // Closes the group opened for the shown branch. It must pair with the
                        // start above, or later groups would nest under it.
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Mode 2 casts every field back to the first constructor's types and passes them
                // to CollectionsEditor in the same order that constructor received them.
                if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
                    SettingsComponents.CollectionsEditor(
                        this.sources as CollectionsEditorState,
                        this.isEnabled,
                        this.traktState as Function1<Any, Unit>,
                        this.watchState as Function1<Any, Unit>,
                        this.moreLikeState as Function1<Any, Unit>,
                        this.onMoreLike as Function1<Any, Unit>,
                        this.connection as Function1<Any, Unit>,
                        this.moreLikeSource as Function1<Any, Unit>,
                        this.onLibrary,
                        this.onWatchProgress,
                        composer,
                        0
                    )
                } else {
                    // When skipped, the editor keeps its previously composed output.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
