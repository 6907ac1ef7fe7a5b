/*
 * Renders three pieces of settings UI from one class: caseIndex picks the branch, and the untyped
 * slots are cast back to the types that branch expects. The first constructor feeds cases 0 and 1.
 * Case 0 wraps a fresh case-1 instance in a SettingsGroup, and case 1 turns the stream test phase
 * and server URL into a SettingsCard whose click action is a remembered StreamTestClickAction. The
 * second constructor always sets case 2, which lays out an optional horizontal row above a
 * fixed-height vertical list. Slots must be filled by the constructor that matches the branch, or
 * the casts in invoke throw.
 */
package app.ui.settings

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.detail.LazyEpisodeRowContent
import app.ui.detail.MultiLambda
import app.ui.theme.AppSpacing
import app.util.castTo
import com.richflix.tv.R
import kotlinx.coroutines.CoroutineScope

/**
 * Suppresses warnings for the unchecked casts of generic holders in invoke; those casts hold only
 * because each constructor stores the matching types.
 */
@Suppress("UNCHECKED_CAST")
class PlaybackSettingsLambda {
    /**
     * Chooses the branch in invoke. Values 0 and 1 come from the first constructor's last argument
     * and 2 from the second constructor; any other value falls into the case 2 branch.
     */
    val caseIndex: Int
    /**
     * Server URL for the stream test in cases 0 and 1; in case 2 it carries the selected list
     * value instead.
     */
    val serverUrl: String?

    // Cases 0 and 1 keep the stream test card state in these slots; case 2 reuses them for the picker dialog.
    val scope: Any?
    val values: Any?
    val context: Any?
    val label: Any?
    val content: Any?
    val qualityState: Any?
    val dialogState: Any?
    val serverState: Any?
    val runState: Any?
    val errorState: Any?
    val selectionState: Any?

    constructor(
        serverUrl: String?,
        scope: CoroutineScope,
        values: Map<*, *>,
        context: Context,
        label: String?,
        content: MutableState<String>,
        qualityState: MutableState<String>,
        dialogState: MutableState<Boolean>,
        serverState: MutableState<String>,
        runState: MutableState<String>,
        errorState: MutableState<String>,
        selectionState: MutableState<String>,
        caseIndex: Int
    ) {
        // Each slot keeps its parameter's position, and the casts in invoke read them back by that
        // same mapping, so the two must change together.
        this.caseIndex = caseIndex
        this.serverUrl = serverUrl
        this.scope = scope
        this.values = values
        this.context = context
        this.label = label
        this.content = content
        this.qualityState = qualityState
        this.dialogState = dialogState
        this.serverState = serverState
        this.runState = runState
        this.errorState = errorState
        this.selectionState = selectionState
    }

    /**
     * Spreads the row and column inputs across slots named for the stream test; the else branch of
     * invoke undoes exactly this mapping.
     */
    constructor(
        rowEntries: List<*>,
        rowState: LazyListState,
        rowItems: List<*>,
        selectedIndex: Int?,
        onRowItemClick: Function1<*, *>,
        columnState: LazyListState,
        columnItems: List<*>,
        selectedValue: String?,
        onColumnItemClick: Function1<*, *>,
        rowFocusRequester: FocusRequester,
        columnFocusRequester: FocusRequester,
        selectedFocusRequester: FocusRequester
    ) {
        // Fixed at 2, so instances from this constructor always take the row-and-list branch.
        this.caseIndex = 2
        this.label = rowEntries
        this.scope = rowState
        this.values = rowItems
        this.context = selectedIndex
        this.content = onRowItemClick
        this.qualityState = columnState
        this.dialogState = columnItems
        // The selected value goes into serverUrl, the only String-typed slot, and is read back
        // later as selectedValue.
        this.serverUrl = selectedValue
        this.serverState = onColumnItemClick
        this.runState = rowFocusRequester
        this.errorState = columnFocusRequester
        this.selectionState = selectedFocusRequester
    }

    @Composable
    operator fun invoke(receiver: Any) {
        when (caseIndex) {
            0 -> {
                // Builds a second instance with identical slots and caseIndex 1 and invokes it
                // inside a full-width group, so the card itself is drawn by case 1.
                SettingsGroup(modifier = Modifier.fillMaxWidth()) {
                    PlaybackSettingsLambda(
                        serverUrl,
                        scope as CoroutineScope,
                        values as Map<*, *>,
                        context as Context,
                        label as String?,
                        content as MutableState<String>,
                        qualityState as MutableState<String>,
                        dialogState as MutableState<Boolean>,
                        serverState as MutableState<String>,
                        runState as MutableState<String>,
                        errorState as MutableState<String>,
                        selectionState as MutableState<String>,
                        1
                    ).invoke(this)
                }
            }

            1 -> {
                // The phase string comes from the content slot. Besides the three idle values,
                // this branch recognises the five measuring phases listed below.
                val phase = content as MutableState<String>
                // Any phase other than these three means a test is in progress.
                val running = phase.value != "Idle" && phase.value != "Done" && phase.value != "Error"
                val url = serverUrl
                // A blank URL counts as missing: "" or " " gives the no-stream subtitle and a
                // disabled card.
                val noStream = url.isNullOrBlank()
                val hasStream = !noStream
                // Uses the running label while a test is active, for example in phase "Baseline",
                // and the card title otherwise, including after "Done" or "Error".
                val title = stringResource(if (running) {
                                    R.string.stream_test_btn_running
                                } else {
                                    R.string.stream_test_card_title
                                })
                val subtitle = if (!noStream) {
                    val host = Uri.parse(url).host ?: stringResource(R.string.stream_quality_unknown)
                    stringResource(R.string.stream_test_server_label, host)
                } else {
                    stringResource(R.string.stream_test_no_stream)
                }
                // Only a running test gets a description; a running phase missing from this table
                // shows the generic running text.
                val description = if (running) {
                    when (phase.value) {
                        "Parallel16" -> stringResource(R.string.stream_test_btn_measuring_parallel16)
                        "Baseline" -> stringResource(R.string.stream_test_btn_measuring_baseline)
                        "Parallel1" -> stringResource(R.string.stream_test_btn_measuring_parallel1)
                        "Parallel4" -> stringResource(R.string.stream_test_btn_measuring_parallel4)
                        "Parallel8" -> stringResource(R.string.stream_test_btn_measuring_parallel8)
                        else -> stringResource(R.string.stream_test_btn_running)
                    }
                } else {
                    null
                }
                // The card is clickable only with a non-blank URL and no active test; phase
                // "Parallel4" with a valid URL still gives false.
                val enabled = !noStream && !running
                // The action is rebuilt only when one of these keys changes. The MutableState
                // holders passed below are not keys, so the remembered action keeps the holders it
                // first captured.
                val onClick = remember(hasStream, running, url, scope, values, context, label) {
                    StreamTestClickAction(
                        hasStream,
                        running,
                        url,
                        scope as CoroutineScope,
                        values as Map<*, *>,
                        context as Context,
                        label as String?,
                        qualityState as MutableState<String>,
                        dialogState as MutableState<Boolean>,
                        serverState as MutableState<String>,
                        runState as MutableState<String>,
                        errorState as MutableState<String>,
                        selectionState as MutableState<String>,
                        phase
                    )
                }
                SettingsCard(title = title, subtitle = subtitle, description = description, onClick = onClick, enabled = enabled)
            }

            else -> {
                // These casts reverse the second constructor's slot mapping. An instance from the
                // first constructor with a caseIndex other than 0 or 1 throws on the first cast
                // here.
                val rowEntries = label as List<*>
                val rowState = scope as LazyListState
                val rowItems = values as List<*>
                val selectedIndex = context as Int?
                val onRowItemClick = content as Function1<*, *>
                val columnState = qualityState as LazyListState
                val columnItems = dialogState as List<*>
                val onColumnItemClick = serverState as Function1<*, *>
                val rowFocusRequester = runState as FocusRequester
                val columnFocusRequester = errorState as FocusRequester
                val selectedFocusRequester = selectionState as FocusRequester
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.large)
                ) {
                    // The row appears only when rowEntries has entries, but the items it draws
                    // come from rowItems.
                    if (rowEntries.isNotEmpty()) {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = rowState,
                            contentPadding = PaddingValues(horizontal = AppSpacing.large, vertical = AppSpacing.small),
                            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
                            content = remember(rowItems, selectedIndex, onRowItemClick) {
                                // Remembered on rowItems, selectedIndex and onRowItemClick, so a
                                // new selection rebuilds the row content while rowState keeps the
                                // scroll position.
                                LazyEpisodeRowContent(0, rowFocusRequester, selectedIndex, rowItems, onRowItemClick)
                            }
                        )
                    }
                    val selectedValue = serverUrl
                    // The fixed 320 dp height bounds the list inside the Column, so it scrolls
                    // within that box instead of growing to fit its items.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().height(320.dp),
                        state = columnState,
                        contentPadding = PaddingValues(vertical = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        content = remember(columnItems, selectedValue, onColumnItemClick) {
                            // MultiLambda receives the items, the selected value, both focus
                            // requesters and the click handler, and castTo presents the result as
                            // the LazyListScope builder that LazyColumn takes. It is rebuilt only
                            // when the items, the selection or the handler change.
                            MultiLambda(columnItems, selectedValue, columnFocusRequester, selectedFocusRequester, onColumnItemClick, 1).castTo<LazyListScope.() -> Unit>()
                        }
                    )
                }
            }
        }
    }
}
