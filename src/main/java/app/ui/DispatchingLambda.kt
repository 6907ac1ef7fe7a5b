/*
 * Runs one of many unrelated UI callbacks, chosen by caseIndex, behind a single Function0. Each
 * branch casts payload, item and stateHolder to the types it expects, so the arguments must match
 * the chosen index or invoke throws a ClassCastException. Many branches do an action, then write a
 * Compose MutableState (often null, to close whatever it tracks) and return Unit. Others compute
 * and return a value such as a string, Pair, Triple, FocusRequester or Boolean. Branches that
 * start work hand a coroutine block to a scope and return without waiting.
 */
package app.ui

import app.auth.AccountState
import android.content.Context
import android.os.Process
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.focus.FocusRequester
import catalog.CatalogState
import com.lagradost.cloudstream3.LoadResponse
import com.lagradost.cloudstream3.SimklSyncServices
import com.sysalin.tv.MainActivity
import com.sysalin.tv.core.torrent.TorrentSettingsData
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R
import androidx.compose.ui.graphics.Color
import app.bellebex.ActionTarget
import app.bellebex.BellebexProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import app.home.AddonStream
import app.home.ContentItem
import app.home.InProgressItem
import app.home.MetaVideoKey
import app.home.NextUp
import app.home.PlaybackSource
import app.privavia.AuthState2
import app.privavia.LibraryOrderStore
import app.privavia.ListMembershipRepository
import app.privavia.PrivaViaAuthScope
import app.privavia.PrivaViaSyncState
import app.privavia.SerializerFactory
import home.HomeScreen
import app.player.AddonSyncJob
import player.DiscoverUtils
import app.player.StreamPlayerViewModel
import app.player.PlayerUiState
import app.profile.ProfileUpdateCoroutine
import app.profile.ProfileViewModel
import app.selection.SelectedItem
import app.ui.settings.CatalogRepository
import app.ui.settings.SettingsRoute2ViewModel
import settings.SourceSelectionCoroutine
import app.sync.SyncTrigger
import tasks.CollectionTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared no-argument callback; [caseIndex] selects which of the bundled actions runs.
 */
class DispatchingLambda(
	@JvmField val payload:Any?,
	@JvmField val item:Any?,
	@JvmField val stateHolder:Any?,
	@JvmField val caseIndex:Int,
) : Function0<Any?> {
	/**
	 * Takes stateHolder first and requires item to be a MutableState, then reorders both into the
	 * primary constructor's payload, item, stateHolder order.
	 */
	constructor(stateHolder:MutableState<*>, payload:Any?, item:MutableState<*>, caseIndex:Int) :
		this(payload, item as Any?, stateHolder as Any?, caseIndex)
	/**
	 * Same reordering with payload first; here only stateHolder must be a MutableState and item
	 * may be anything.
	 */
	constructor(payload:Any?, stateHolder:MutableState<*>, item:Any?, caseIndex:Int) :
		this(payload, item, stateHolder as Any?, caseIndex)
	
	override fun invoke():Any? {
		return when(caseIndex) {
			0 -> {
				val req = payload as CollectionsEditorViewModel
				val coll = item as CollectionFolder
				val expanded = stateHolder as MutableState<Any?>
				val folderId = coll.id
				// The folder is removed inside update, so a concurrent change to the flow is
				// retried instead of overwritten; the state is cleared only after the removal is
				// applied.
				req.stateFlow.update { state ->
					state.copy(folders = state.folders.filter { it.id != folderId })
				}
				expanded.value = null
				Unit
			}
			
			1 -> {
				val req = payload as CoroutineScope
				val coll = item as CollectionViewModel
				val expanded = stateHolder as Context
				// launch returns at once; the load runs in the supplied scope, not in the view
				// model's own scope.
				req.launch(block = CollectionLoadCoroutine(
					coll,
					expanded,
					null,
					0
				))
				Unit
			}
			
			2 -> {
				val req = payload as CollectionViewModel
				val coll = item as Collection
				val expanded = stateHolder as MutableState<Any?>
				// The task runs in viewModelScope, so it is cancelled with the view model; the
				// state is cleared immediately, before the task finishes.
				req.viewModelScope.launch(block = CollectionTask(1, req, coll.id, null))
				expanded.value = null
				Unit
			}
			
			3 -> {
				val req = stateHolder as MutableState<List<*>>
				val coll = payload as LazyListState
				val expanded = item as MutableState<*>
				// Returns the string at the first visible index only when the laid-out item there
				// has the key the stored key function gives for that index. For example, index 3
				// with layout key "a" but a function result of "b" returns null, as does an index
				// outside the list.
				val state = req.value
				val index = coll.firstVisibleItemIndex
				val entry = coll.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
				val key = entry?.key
				return if(index in state.indices && key != null && key == (expanded.value as (Int) -> Any?).invoke(
						index
					)) {
					state[index] as String
				} else {
					null
				}
			}

			
			4 -> {
				val req = payload as LoadResponse
				val coll = item as SimklSyncServices
				val expanded = stateHolder as String
				// The call's result is returned unchanged as this callback's value.
				LoadResponse.Companion.a(req, coll, expanded)
			}
			
			5 -> {
				val req = payload as MainActivity
				val coll = item as State<Boolean>
				val expanded = stateHolder as MutableState<Boolean>
				// When the State is true, exit takes two calls: the first shows the toast and
				// records that it was shown, and the next one finishes. When the State is false,
				// the first call finishes at once.
				if(coll.value && !expanded.value) {
					expanded.value = true
					Toast.makeText(
						req,
						req.getString(R.string.confirm_exit_toast),
						Toast.LENGTH_SHORT
					).show()
				} else {
					// finishAffinity closes the task's activities and finishAndRemoveTask also
					// removes the task; the process is killed afterwards only when the State is
					// true.
					req.finishAffinity()
					req.finishAndRemoveTask()
					if(coll.value) {
						Process.killProcess(Process.myPid())
					}
				}
				Unit
			}

			
			6 -> {
				val req = payload as Function0<Any?>
				val coll = item as Function0<Any?>
				val expanded = stateHolder as Function0<Any?>
				// Invokes the three functions in the order payload, item, stateHolder and returns
				// their results together.
				Triple(
					req.invoke(),
					coll.invoke(),
					expanded.invoke()
				)
			}
			
			7 -> {
				val req = stateHolder as MutableState<String?>
				val coll = payload as CatalogState
				val expanded = item as MutableIntState
				val item = req.value
				// A null row key yields null without reading the focus index.
				val entry = if(item == null) null else coll.rows[item]
				val coerceIndex = expanded.intValue
				val focusCoercedIndex = entry?.let {
					// Clamps the remembered index into the row: with 5 items, index 9 becomes 4.
					// For an empty row the upper bound is raised to 0 so coerceIn cannot throw,
					// and getOrNull then returns null.
					coerceIndex.coerceIn(
						0,
						(it.items.size - 1).coerceAtLeast(0)
					)
				}
				entry?.items?.getOrNull(focusCoercedIndex!!)
			}
			
			8 -> {
				val req = payload as State<PlaybackSource?>
				val coll = item as Map<String,String>
				val expanded = stateHolder as Map<String,String>
				// Only an AddonStream card has an addon id. Any other card, or no source, gives
				// Pair(null, null); otherwise each map is looked up by that id on its own, so
				// either half may be null.
				val focused = req.value?.card
				val aStreamfocused  =  focused as? AddonStream
				val fidFocused = aStreamfocused?.addonId
				Pair(fidFocused?.let { coll[it] },
					fidFocused?.let { expanded[it] })
			}
			
			9 -> {
				val req = payload as (String, String, String) -> Unit
				val coll = item as ContentItem
				val expanded = stateHolder as MutableState<Any?>
				// The content type comes from the progress for an in-progress item and from the
				// info for a next-up item; the third argument is always an empty string.
				req.invoke(MetaVideoKey.of(coll), when(coll) {
					is InProgressItem -> coll.progress.contentType
					is NextUp -> coll.info.contentType
				}, "")
				expanded.value = null
				Unit
			}
			
			10 -> {
				val req = payload as Map<String, FocusRequester>
				val coll = item as String
				val expanded = stateHolder as MutableState<String?>
				val item = expanded.value
				(if(item != null && req.containsKey(item)) {
					req[item]
				} else {
					req[coll]
				}) ?: FocusRequester()
			}
			
			11 -> {
				val req = payload as (SelectedItem) -> Unit
				val coll = stateHolder as MutableState<Boolean>
				val expanded = item as MutableState<SelectedItem?>
				// Hides first, hands any current selection to the callback, then clears it. A null
				// selection skips the callback but still clears the flag.
				coll.value = false
				expanded.value?.let(req)
				expanded.value = null
				Unit
			}
			
			12 -> {
				val req = payload as StreamPlayerViewModel
				val coll = stateHolder as MutableState<PlayerUiState>
				val expanded = item as MutableState<*>
				// Selection is prepared before the size is resolved from the current UI state. The
				// five-argument function stored in the state then gets the stream URL, the width,
				// the height and two true flags.
				req.prepareSelection()
				val (width, height) = DiscoverUtils.resolveSize(coll.value, true)
				(expanded.value as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(
					coll.value.currentStreamUrl,
					width,
					height,
					true,
					true
				)
				Unit
			}
			
			13 -> {
				val req = payload as (AddonSyncJob) -> Unit
				val coll = item as AddonSyncJob
				val expanded = stateHolder as MutableState<Boolean>
				// The flag is cleared before the callback runs, and the callback's result becomes
				// this branch's result.
				expanded.value = false
				req.invoke(coll)
			}
			
			14 -> {
				val req = payload as (AccountState, UserProfile) -> Unit
				val coll = item as AccountState
				val expanded = stateHolder as UserProfile
				req.invoke(coll,expanded)
			}
			
			15 -> {
				val req = payload as ProfileViewModel
				val coll = item as AccountState
				val expanded = stateHolder as MutableState<Any?>
				val accounts = req.accounts
				val userId = coll.userId
				// The session is switched only for a different user; picking the current user just
				// clears the state.
				if(userId != accounts.currentUserId()) {
					accounts.sessionStore.switchUser(userId)
				}
				expanded.value = null
				Unit
			}
			
			16 -> {
				val req = payload as ProfileViewModel
				val coll = item as UserProfile
				val expanded = stateHolder as MutableState<Any?>
				// The profile update runs on viewModelScope and the state is cleared without
				// waiting for it.
				req.viewModelScope.launch(
					block = ProfileUpdateCoroutine(req,coll.id, null, 0)
				)
				expanded.value = null
				Unit
			}
			
			17 -> {
				val req = payload as () -> Unit
				val coll = item as Context
				val expanded = stateHolder as MutableState<String?>
				// The callback runs first, then the generic retry message is set, so this branch
				// always ends with that error text in the state.
				req.invoke()
				expanded.value = coll.getString(R.string.account_error_generic_retry)
				Unit
			}
			
			18 -> {
				val req = payload as ProfileViewModel
				val coll = stateHolder as MutableState<String?>
				val expanded = item as MutableState<Boolean>
				// While the string state is non-null, this only raises the flag; sign-out happens
				// only when it is null.
				if(coll.value != null) {
					expanded.value = true
				} else {
					req.accounts.signOut()
				}
				Unit
			}

			19 -> {
				val req = payload as ListMembershipRepository
				val coll = item as PrivaViaAuthScope
				val expanded = stateHolder as SyncTrigger
				// Returns the repository's Boolean decision as is.
				req.shouldSync(coll, expanded)
			}

			
			// Whether a library sync for the given scope should run now.
			20 -> {
				val req = payload as LibraryOrderStore
				val coll = item as PrivaViaAuthScope
				val expanded = stateHolder as SyncTrigger
				val value = req.auth.state.value as AuthState2
				// Needs a connected auth state and a tracked scope. If the current sync state's
				// own scope is not tracked, the inner check is skipped and the result is true.
				value.isConnected && req.isTracked(coll) && ((req.syncState.value as PrivaViaSyncState).takeIf { syncState -> req.isTracked(
					syncState.scope
				) }?.let { syncState ->
					val order = syncState.snapshot
					// The clock is read once, so every age check below compares against the same
					// instant.
					val currentTime = (req.clock.invoke() as Number).toLong()
					// A retry time still in the future blocks the sync for every trigger; a
					// non-automatic trigger otherwise always runs.
					if(syncState.retryAtEpochMs != null && syncState.retryAtEpochMs!!.toLong() > currentTime) {
						false
					} else if(expanded === SyncTrigger.AUTOMATIC) when {
						// A pending sync reruns if it was never attempted or if its last attempt
						// is not within the last 60000 ms. A negative age counts as outside that
						// range, so the sync also runs when the attempt time is in the future.
						syncState.pendingSync != null -> syncState.attemptedAtEpochMs == null || currentTime - syncState.attemptedAtEpochMs!!.toLong() !in 0L until 60000L
						// With no snapshot, or with pending ids, sync runs. Otherwise it runs only
						// once the snapshot is at least 900000 ms old: fetched 300000 ms ago gives
						// false, 900000 ms ago gives true.
						order == null || !order.pendingIds.isNullOrEmpty() -> true
						else -> currentTime - order.fetchedAtMs !in 0L until 900000L
					} else true
				} ?: true)
			}

			
			21 -> {
				val req = payload as BellebexProvider
				val coll = stateHolder as MutableState<String?>
				val expanded = item as MutableState<String?>
				val item = req.authType
				val item1 = req.id
				// ApiKey writes the id to the item holder, DeviceCode to the state holder; other
				// targets change nothing.
				when(item) {
					ActionTarget.ApiKey -> {expanded.value = item1}
					ActionTarget.DeviceCode -> {coll.value = item1}
				}
				Unit
			}
			
			22 -> {
				val req = payload as CatalogRepository
				val coll = item as BellebexProvider
				val expanded = stateHolder as MutableState<Any?>
				// Submits the provider id with an empty string, then clears the state after submit
				// returns.
				req.submit(coll.id, "", SerializerFactory(16))
				expanded.value = null
				Unit
			}
			
			23 -> {
				val req = payload as SettingsRoute2ViewModel
				val coll = item as State<TorrentSettingsData?>
				val expanded = stateHolder as MutableState<Boolean>
				// Nothing happens until the settings are loaded. Turning P2P off applies at once,
				// while turning it on only raises the flag.
				coll.value?.let { snapshot ->
					if(snapshot.p2pEnabled) {
						req.torrentSettings.setP2pEnabled(false)
					} else {
						expanded.value = true
					}
				}
				Unit
			}
			
			24 -> {
				val req = payload as (HomeScreen, Boolean) -> Unit
				val coll = item as HomeScreen
				val expanded = stateHolder as Set<HomeScreen>
				// Passes the opposite of current membership, so a screen already in the set is
				// switched off and any other screen is switched on.
				req.invoke(coll, !expanded.contains(coll))
			}
			
			25 -> {
				val req = payload as (DiscoverLocation) -> Unit
				val coll = item as DiscoverLocation
				val expanded = stateHolder as DiscoverLocation
				// Toggles the location: from OFF to the supplied location, and from any other
				// value to OFF.
				val curr = when(coll) {
					DiscoverLocation.OFF -> expanded
					else -> DiscoverLocation.OFF
				}
				req.invoke(curr)
			}
			
			26 -> {
				val req = payload as (CardDepthSurface, Boolean) -> Unit
				val coll = item as CardDepthSurface
				val expanded = stateHolder as CardDepthStyle
				// Requests the opposite of the surface's current enabled state in the style.
				req.invoke(coll, !expanded.isSurfaceEnabled(coll))
			}
			
			27 -> {
				val req = payload as CoroutineScope
				val coll = stateHolder as MutableState<Boolean>
				val expanded = item as Context
				// Launches only while the flag is false, so repeated calls do not start a second
				// coroutine; the same state object is passed into the coroutine.
				if(!coll.value) {
					req.launch(
						block = SourceSelectionCoroutine(0, expanded, coll, null)
					)
				}
				Unit
			}
			
			28 -> {
				val req = payload as (Set<*>) -> Unit
				val coll = item as Function0<Any?>
				val expanded = stateHolder as MutableState<Set<*>>
				// Delivers the current set first, then runs the second callback.
				req.invoke(expanded.value)
				coll.invoke()
				Unit
			}
			
			else -> {
				val req = payload as (Color) -> Unit
				val coll = stateHolder as MutableState<Color>
				val expanded = item as MutableIntState
				val item = coll.value
				// Treats the int state as a percentage: 50 becomes alpha 0.5f on the stored color,
				// leaving its other channels unchanged. This branch serves every index not matched
				// above, including negative ones.
				val f = expanded.intValue / 100.0f
				req.invoke(item.copy(alpha = f))
			}
			
		}
	}
}
