package app.ui.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// The torrent settings group's callbacks (TorrentSettingsGroupContent), each picked by its kind over the group's
// scope and settings handler. No line shows the rows they serve or what each kind changes, so they do nothing.

/** A one-value settings update of the torrent settings group. */
@Suppress("UNUSED_PARAMETER")
class ScopedSettingsUpdate(val scope: CoroutineScope, val callbacks: ActionHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/** A one-value settings callback of the torrent settings group. */
@Suppress("UNUSED_PARAMETER")
class ScopedSettingsCallback(val scope: CoroutineScope, val callbacks: ActionHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/** A one-value settings change of the torrent settings group. */
@Suppress("UNUSED_PARAMETER")
class ScopedSettingsChange(val scope: CoroutineScope, val callbacks: ActionHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/** A settings action of the torrent settings group. */
class ScopedSettingsAction(val scope: CoroutineScope, val callbacks: ActionHandler, val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** A one-value callback of the torrent settings group over its twenty-second state. */
@Suppress("UNUSED_PARAMETER")
class ScopedStateCallback(
    val scope: CoroutineScope,
    val callbacks: ActionHandler,
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/** An action of the torrent settings group over its twenty-second state. */
class ScopedStateAction(
    val scope: CoroutineScope,
    val callbacks: ActionHandler,
    val state: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
