/*
 * Draws the torrent group's two switch rows. It does this by wrapping them in a composable lambda
 * and calling that lambda with the caller's composer, because the function itself is not marked
 * composable. Each row's click sends the negation of the value it was handed, so the row keeps no
 * state of its own: it shows the new position only after the caller recomposes with an updated
 * flag. Of all the parameters, only navigator, the two flags, their two callbacks and composer are
 * read.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R
import com.sysalin.tv.data.local.AutoplaySettings

/**
 * The torrent settings group's content (TorrentSettingsGroupContent), written from its call: the peer-to-peer switch
 * ([p2pEnabled], its new value to [torrentSettingsCallback]; it takes [navigator]) and the hide-torrent-stats switch
 * ([hideTorrentStats], to [handlerCallback11]), the two values the call hands beside their callbacks. The dialog
 * openers and the other callbacks serve rows no line shows, so they are not drawn.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TorrentSettingsContent(
    navigator: FocusRequester,
    settings: AutoplaySettings,
    statesAction3: () -> Unit,
    statesAction13: () -> Unit,
    statesAction14: () -> Unit,
    statesAction15: () -> Unit,
    statesAction16: () -> Unit,
    statesAction18: () -> Unit,
    statesAction19: () -> Unit,
    statesAction0: () -> Unit,
    statesAction1: () -> Unit,
    statesAction2: () -> Unit,
    statesAction4: () -> Unit,
    statesAction5: () -> Unit,
    statesAction6: () -> Unit,
    statesAction7: () -> Unit,
    statesAction8: () -> Unit,
    statesAction9: () -> Unit,
    statesAction10: () -> Unit,
    statesAction11: () -> Unit,
    statesAction12: () -> Unit,
    settingsCallback16: (Any?) -> Unit,
    settingsCallback17: (Any?) -> Unit,
    settingsCallback18: (Any?) -> Unit,
    settingsCallback19: (Any?) -> Unit,
    settingsCallback20: (Any?) -> Unit,
    settingsCallback21: (Any?) -> Unit,
    settingsCallback22: (Any?) -> Unit,
    settingsCallback23: (Any?) -> Unit,
    settingsCallback24: (Any?) -> Unit,
    settingsCallback25: (Any?) -> Unit,
    settingsCallback26: (Any?) -> Unit,
    settingsCallback27: (Any?) -> Unit,
    settingsCallback29: (Any?) -> Unit,
    settingsUpdate0: (Any?) -> Unit,
    settingsUpdate1: (Any?) -> Unit,
    settingsUpdate2: (Any?) -> Unit,
    settingsUpdate3: (Any?) -> Unit,
    settingsUpdate4: (Any?) -> Unit,
    settingsUpdate5: (Any?) -> Unit,
    settingsUpdate6: (Any?) -> Unit,
    settingsUpdate7: (Any?) -> Unit,
    biCallback17: (Any?, Any?) -> Unit,
    settingsUpdate9: (Any?) -> Unit,
    settingsUpdate10: (Any?) -> Unit,
    settingsAction0: () -> Unit,
    settingsAction1: () -> Unit,
    settingsAction2: () -> Unit,
    settingsUpdate11: (Any?) -> Unit,
    settingsUpdate12: (Any?) -> Unit,
    settingsUpdate13: (Any?) -> Unit,
    settingsUpdate14: (Any?) -> Unit,
    settingsUpdate16: (Any?) -> Unit,
    settingsUpdate17: (Any?) -> Unit,
    statesAction17: () -> Unit,
    settingsUpdate18: (Any?) -> Unit,
    settingsUpdate19: (Any?) -> Unit,
    settingsUpdate20: (Any?) -> Unit,
    settingsUpdate21: (Any?) -> Unit,
    settingsUpdate22: (Any?) -> Unit,
    settingsUpdate23: (Any?) -> Unit,
    settingsUpdate25: (Any?) -> Unit,
    settingsUpdate26: (Any?) -> Unit,
    settingsUpdate27: (Any?) -> Unit,
    settingsUpdate28: (Any?) -> Unit,
    settingsUpdate29: (Any?) -> Unit,
    settingsChange0: (Any?) -> Unit,
    settingsChange1: (Any?) -> Unit,
    p2pEnabled: Boolean,
    torrentSettingsCallback: (Any?) -> Unit,
    hideTorrentStats: Boolean,
    handlerCallback11: (Any?) -> Unit,
    stateCallback8: (Any?) -> Unit,
    stateCallback9: (Any?) -> Unit,
    settingsChange3: (Any?) -> Unit,
    stateCallback10: (Any?) -> Unit,
    stateCallback11: (Any?) -> Unit,
    stateCallback12: (Any?) -> Unit,
    settingsChange4: (Any?) -> Unit,
    settingsChange5: (Any?) -> Unit,
    settingsChange6: (Any?) -> Unit,
    settingsCallback0: (Any?) -> Unit,
    stateCallback4: (Any?) -> Unit,
    settingsCallback1: (Any?) -> Unit,
    stateCallback5: (Any?) -> Unit,
    stateCallback6: (Any?) -> Unit,
    settingsCallback2: (Any?) -> Unit,
    settingsCallback3: (Any?) -> Unit,
    settingsCallback4: (Any?) -> Unit,
    stateAction0: () -> Unit,
    stateCallback7: (Any?) -> Unit,
    stateAction1: () -> Unit,
    composer: Composer,
    changed: Int,) {
    // A composable lambda takes a Composer and a change mask on the JVM, and the cast below
    // depends on that shape. It is invoked with 0 rather than changed, so the caller's mask is not
    // passed on to the body.
    val body: @Composable () -> Unit = {
        Column {
            // With p2pEnabled true the click sends false, and with false it sends true. The
            // callback gets the negated Boolean boxed as Any?. The navigator requester lets the
            // caller move focus straight onto this row.
            SettingsToggleItem(
                title = stringResource(R.string.p2p_consent_title),
                subtitle = null,
                checked = p2pEnabled,
                onClick = { torrentSettingsCallback(!p2pEnabled) },
                focusRequester = navigator,
            )
            // This row gets no focus requester, so it is reached only by moving focus from a
            // neighbouring row. A click sends !hideTorrentStats to handlerCallback11.
            SettingsToggleItem(
                title = stringResource(R.string.settings_hide_torrent_stats),
                subtitle = null,
                checked = hideTorrentStats,
                onClick = { handlerCallback11(!hideTorrentStats) },
            )
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
