package app.livetv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.detail.requestFocusSafely
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ChannelsUiState
import app.account.ChannelsViewModel
import app.account.CollectionEditorLambda
import app.account.CollectionsEditorLambda
import app.account.IndexedItemCallback
import app.account.ScreenLambda
import app.ui.theme.LocalAppColors
import app.util.castTo
import com.sysalin.tv.domain.model.Channel

/**
 * The channels page (the `channels` route) in its plainest form, from the first commit's pieces: the "Channels"
 * title (ScreenLambda kind 0), then one card per channel of the active profile's lineup (CollectionEditorLambda
 * kind 0, keyed as CollectionsEditorLambda kind 0 keys it), the last focused (the first on opening, the chosen one on
 * the return from its channel) taking focus once the lineup is placed; a chosen card hands its channel's id to [onSelect]. A lineup that could not be
 * loaded shows its error instead.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChannelsScreen(viewModel: ChannelsViewModel?, onSelect: (String) -> Unit) {
    val channelsViewModel = viewModel ?: hiltViewModel<ChannelsViewModel>()
    val state = remember { mutableStateOf(channelsViewModel.uiState.value) }
    LaunchedEffect(channelsViewModel) { channelsViewModel.uiState.collect { state.value = it } }
    val firstCard = remember { FocusRequester() }
    // The last focused card (kept for the return from a channel), which holds firstCard.
    val selected = rememberSaveable { mutableIntStateOf(0) }
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val ui: ChannelsUiState = state.value
    // Once the lineup is in and the page is resumed (the route change drops the focus after the page's first
    // composition), asked at each layout of the list until a placed card takes it, as the person page asks its list.
    val listState = rememberLazyListState()
    val resumed = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value == Lifecycle.State.RESUMED
    LaunchedEffect(ui.lineup != null, resumed) { if (ui.lineup != null && resumed) snapshotFlow { listState.layoutInfo }.first { requestFocusSafely(1, firstCard) } }
    val colors = LocalAppColors.current
    val onChannelClick: (Channel) -> Unit = { onSelect(it.id) }
    LazyColumn(
        Modifier.fillMaxSize().background(colors.background), listState,
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item(content = composableLambdaInstance(-1207423115, true, ScreenLambda(colors, 0)).castTo<@Composable LazyItemScope.() -> Unit>())
        val channels = ui.lineup?.channels.orEmpty()
        items(
            channels.size,
            IndexedItemCallback(CollectionsEditorLambda(0), channels, 0) as (Int) -> Any,
            itemContent = composableLambdaInstance(
                -1207423116, true,
                CollectionEditorLambda(channels, ui.lineup, firstCard, onChannelClick, now, selected as MutableState<Any?>, 0),
            ).castTo<@Composable LazyItemScope.(Int) -> Unit>(),
        )
        ui.error?.let { error -> item { Text(error, color = colors.textSecondary) } }
    }
}
