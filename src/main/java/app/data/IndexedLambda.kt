/*
 * Dispatches each emitted flow value to one of fifteen handlers (kinds 0 through 13, plus a
 * default for any other number), chosen by the constructor's integer. Each handler casts both the
 * value and target to the types it expects, so a wrong kind-and-target pairing throws
 * ClassCastException on the first emit. Several handlers update a flow held by the target through
 * a compareAndSet retry loop, replacing only some fields of the current state. Kind 6 hands off to
 * onAuthStateChanged, which moves the account switcher from Adding through Switching to Idle.
 */
package app.data

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.Lifecycle
import app.auth.AccountSettings as AccountState
import app.auth.AccountSwitcher2 as AccountSwitcher
import app.catalog.CatalogError
import app.catalog.CatalogEvent
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import app.home.HomeViewModel
import app.catalog.CounterHolder
import app.catalog.CounterState
import app.player.AddonSyncManager
import app.player.PendingSyncState
import app.player.PlayerViewModel
import app.recommendations.RecommendationsViewModel
import app.scrapers.ScraperSettingsState
import app.scrapers.ScraperSettingsViewModel
import app.tracking.ScrollingHolder
import app.ui.layer.AreaNode
import app.ui.settings.MembershipViewModel
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MembershipOverviewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several collection sites; [kind] selects what is done with each value
 * and [target] is the object the values are applied to.
 */
class IndexedLambda(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as ForwardedEvent
                val forwarder = target as EventForwarder
                // Once the forwarder is closed, incoming events are dropped without any signal
                // back to the flow.
                if (!forwarder.isClosed) {
                    forwarder.forward(event)
                }
            }
            1 -> {
                // A false value does nothing; only true runs the callback.
                if (value as Boolean) {
                    (target as () -> Unit)()
                }
            }
            2 -> {
                // Tracks the interactions that are currently active
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>
                // Each end interaction removes the start object it carries, so the list holds only
                // starts that have not ended yet; interaction types not listed here are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            3 -> {
                val viewModel = target as HomeViewModel
                // The emitted value is unused here; a refresh happens only when continue-watching
                // items exist, and elapsedRealtime is a monotonic clock since boot, so wall-clock
                // changes do not affect the stored position.
                if (viewModel.uiState.value.continueWatchingItems.isNotEmpty()) {
                    viewModel.lastPlaybackPosition = SystemClock.elapsedRealtime()
                    viewModel.refreshHomeContent()
                }
            }
            4 -> {
                // With no tracker attached nothing is recorded; the flag is sent as the text
                // "true" or "false".
                val enabled = value as Boolean
                (target as ScrollingHolder).tracker?.track("HomeScrolling", enabled.toString())
            }
            // The value is stored as-is, with no conversion or equality check.
            5 -> {
                (target as MutableState<Any?>).value = value
            }
            6 -> {
                onAuthStateChanged(value as Pair<AuthState, AccountState>)
            }
            7 -> {
                val event = value as CatalogEvent<*>
                val flow = (target as RecommendationsViewModel).stateFlow
                when (event) {
                    is CatalogLoaded<*> -> {
                        val row = event.data as CatalogRow
                        // An empty row records a message and a non-empty one clears any earlier
                        // error; for example 0 items gives "No recommendations found", 3 items
                        // give null.
                        flow.value = flow.value.copy(
                            items = row.items,
                            errorMessage = if (row.items.isEmpty()) "No recommendations found" else null,
                        )
                    }
                    is CatalogError -> flow.value = flow.value.copy(errorMessage = event.message)
                    // Idle events leave the state untouched.
                    CatalogIdle -> Unit
                }
            }
            8 -> {
                val (first, second) = value as Pair<*, *>
                val isBuffering = first as Boolean
                val isLoadingContinuation = second as Boolean
                val flow = (target as PlayerViewModel).uiStateFlow
                // If another writer changes the state between the read and compareAndSet, the loop
                // rereads and retries so neither update is lost; only the two loading flags are
                // replaced.
                while (true) {
                    val current = flow.value
                    val updated = current.copy(
                        isBuffering = isBuffering,
                        isLoadingContinuation = isLoadingContinuation,
                    )
                    if (flow.compareAndSet(current, updated)) break
                }
            }
            9 -> {
                val state = value as PendingSyncState
                val manager = target as AddonSyncManager
                val previous = manager.selectedItem
                // The running sync is cancelled only when a different item arrives; the first
                // selection (previous is null) or the same item again keeps it.
                if (previous != null && previous != state.item) {
                    manager.cancelSync()
                }
                manager.selectedItem = state.item
                manager.pendingState = state
                // The selected item and pending state are assigned first, so both already hold the
                // new values when applyState runs.
                manager.applyState(state)
            }
            10 -> {
                // Releases the held layer once the lifecycle drops to CREATED or below
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val node = target as AreaNode
                    val area = node.area
                    val layer = area.layer()
                    // Without a layer the release is skipped, but the layer state is still
                    // cleared.
                    if (layer != null) {
                        node.currentValueOf(androidx.compose.ui.platform.LocalGraphicsContext).releaseGraphicsLayer(layer)
                    }
                    area.layerState.value = null
                }
            }
            11 -> {
                val source = value as ScraperSettingsState
                val viewModel = target as ScraperSettingsViewModel
                // The filter setting is read once per emission, so a change takes effect with the
                // next emitted state.
                val scrapers = if (viewModel.showEnabledOnly()) {
                    source.scrapers.filter { it.enabled }
                } else {
                    source.scrapers
                }
                val flow = viewModel.uiState
                while (true) {
                    val current = flow.value
                    // Only these four fields come from the source; every other field of the
                    // current UI state is kept.
                    val updated = current.copy(
                        isLoading = source.isLoading,
                        isRefreshing = source.isRefreshing,
                        repositories = source.repositories,
                        scrapers = scrapers,
                    )
                    if (flow.compareAndSet(current, updated)) break
                }
            }
            12 -> {
                val message = value as String
                // The target must be a Context; each message gets its own short toast.
                Toast.makeText(target as Context, message, Toast.LENGTH_SHORT).show()
            }
            13 -> {
                val overview = value as MembershipOverviewState
                val flow = (target as MembershipViewModel).uiState
                while (true) {
                    val current = flow.value
                    // Only the membership overview is replaced; the rest of the UI state is kept.
                    val updated = current.copy(membershipOverview = overview)
                    if (flow.compareAndSet(current, updated)) break
                }
            }
            else -> {
                // Any kind outside 0 to 13 lands here, and the value must be a catalog event.
                val event = value as CatalogEvent<*>
                val holder = target as CounterHolder
                // Only non-empty results are remembered
                if (event is CatalogLoaded<*> && (event.data as Collection<*>).isNotEmpty()) {
                    holder.lastLoaded = event
                }
                val flow = holder.state
                while (true) {
                    val current = flow.value
                    // The generation grows by one on every emission, even for a repeated event,
                    // for example 4 becomes 5; the third field is always reset to false.
                    val updated = CounterState(event, current.generation + 1, false)
                    if (flow.compareAndSet(current, updated)) break
                }
            }
        }
    }

    /**
     * Handles kind 6, with target required to be the account switcher; the pair holds the auth
     * state and the switcher's state at emission time.
     */
    suspend fun onAuthStateChanged(authState: Pair<AuthState, AccountState>) {
        val viewModel = target as AccountSwitcher
        val switchState = viewModel.state
        val (auth, switch) = authState
        // Only an account being added that reaches a full account triggers the switch; every other
        // pair returns with no change. The pair can lag behind (this collector held up by a switch's end):
        // an account signed out since then is not the added one.
        if (switch != AccountState.Adding) return
        // Both the emitted auth and the manager's live auth must be full accounts, so an account
        // signed out since emission does not switch.
        if (auth !is AuthState.FullAccount || viewModel.authManager.authState.value !is AuthState.FullAccount) return
        // Switching is shown while profiles sync, and Idle is set only after the pending switch is
        // cleared.
        switchState.value = AccountState.Switching
        viewModel.syncProfilesForAccount(null)
        viewModel.pendingSwitch = null
        switchState.value = AccountState.Idle
        // Observers are signalled only after the switcher has returned to Idle.
        viewModel.events.tryEmit(Unit)
        // The periodic refresh runs in the switcher's own scope, so it keeps running after this
        // call returns.
        viewModel.scope.launch {
            viewModel.periodicRefreshJob()
        }
    }
}
