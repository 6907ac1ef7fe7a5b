package app.account

import app.ui.settings.ActionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The torrent settings group's one two-value callback (kind 17), over its scope and settings handler; no line shows
 * what it changes, so it does nothing.
 */
@Suppress("UNUSED_PARAMETER")
class ScopedBiCallback(val scope: CoroutineScope, val callbacks: ActionHandler, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) = Unit
}
