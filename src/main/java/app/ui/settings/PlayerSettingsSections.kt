package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

// The pieces PlayerSettingsContent lays its sections out with, written from its calls.

/** A section header's click (kinds 5 to 16 alike): flips [state]. */
class SectionStateAction(private val state: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}

/** Adds one expandable section under [key]: the header ([CardAction.ExpandableSection]) and, while [expanded], [content]. */
fun addSection(
    scope: LazyListScope,
    key: String,
    title: String,
    subtitle: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    focusRequester: FocusRequester,
    onOpenDialog: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    scope.item(key) { CardAction.ExpandableSection(title, subtitle, expanded, onToggle, focusRequester, onOpenDialog, content) }
}

/** The player's actions the stream selection section is handed; no member of it is read. */
interface PlayerActions

/** The P2P section: its switch and the second switch ([label], [hint]); a click hands the flipped value on. */
fun P2pContent(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") dialogState: MutableState<Boolean>,
    label: String,
    hint: String,
    secondChecked: Boolean,
    onSecondChange: (Boolean) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SettingsToggleItem(title, subtitle, checked, onClick = { onCheckedChange(!checked) })
    SettingsToggleItem(label, hint, secondChecked, onClick = { onSecondChange(!secondChecked) })
}

// The other sections' rows are in no file: these bodies take what the list hands them and show nothing.

@Suppress("UNUSED_PARAMETER")
fun StreamSelectionContent(vararg values: Any?): @Composable ColumnScope.() -> Unit = {}

@Suppress("UNUSED_PARAMETER")
fun AudioTrailerContent(vararg values: Any?): @Composable ColumnScope.() -> Unit = {}

@Suppress("UNUSED_PARAMETER")
fun SubtitlesContent(vararg values: Any?): @Composable ColumnScope.() -> Unit = {}

@Suppress("UNUSED_PARAMETER")
fun BufferNetworkContent(vararg values: Any?): @Composable ColumnScope.() -> Unit = {}
