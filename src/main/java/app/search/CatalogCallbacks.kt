/*
 * Three unrelated screen callbacks share one Function1, and the secondary constructor that built
 * the instance picks which one runs. Each constructor puts its typed arguments into the same
 * untyped fields, and invoke casts them back, so what a field holds depends on the mode. The
 * callbacks affect the rest of the screen only by writing the Compose states they were given and
 * by calling the view models passed in. Every branch returns Unit, and no branch reads a value
 * written by another mode.
 */
package app.search

import com.sysalin.tv.domain.model.CatalogRow
import da.SyncMode
import tracking.TrackingService
import app.ui.settings.CatalogCategory
import app.ui.settings.CategoryLoadTask
import app.ui.settings.ConnectionInfo
import app.ui.settings.ListSourceProvider
import app.ui.settings.HomeUiState2 as PrivaviaState
import app.ui.settings.PrivaviaViewModel
import app.ui.settings.SimklAuthViewModel
import app.ui.settings.ConnectionHolder as SimklConnectionInfo
import app.ui.settings.TraktAuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.catalog.CatalogItemCache
import actions.ConnectionStatus

/**
 * Shared single-argument callback: mode 0 handles focus changes inside a catalog row,
 * mode 1 selects a discover category, mode 2 selects a list sync provider.
 */
class CatalogCallbacks private constructor(
    val mode: Int,
    val firstState: androidx.compose.runtime.MutableState<Any?>,
    val secondState: androidx.compose.runtime.MutableState<Any?>,
    val owner: Any?,
    val registry: Any?,
    val argument: Any?,
    val secondArgument: Any?,
    val thirdArgument: Any?,
    val thirdState: androidx.compose.runtime.MutableState<Any?>,
    val context: Any?,
    val fourthState: androidx.compose.runtime.MutableState<*>
) : Function1<Any?, Any?> {

    /**
     * Mode 0 setup: the context slot carries the focused-item state that invoke clears to null,
     * and fourthState receives the key of the row that last took focus.
     */
    constructor(
        firstState: androidx.compose.runtime.MutableState<Any?>,
        secondState: androidx.compose.runtime.MutableState<Any?>,
        owner: SearchViewModel,
        registry: MutableMap<Any?, Any?>,
        argument: String,
        secondArgument: androidx.compose.runtime.MutableIntState,
        thirdArgument: CatalogRow,
        thirdState: androidx.compose.runtime.MutableState<Any?>,
        context: androidx.compose.runtime.MutableState<Any?>,
        fourthState: androidx.compose.runtime.MutableState<Any?>
    ) : this(0, firstState, secondState, owner, registry, argument, secondArgument, thirdArgument, thirdState, context, fourthState)

    /**
     * Mode 1 setup: fourthState is the request counter and thirdArgument the selected counter,
     * both MutableLongState, while firstState holds the running load Job and secondState the
     * pending category.
     */
    constructor(
        registry: Map<Any?, Any?>,
        context: CoroutineScope,
        firstState: androidx.compose.runtime.MutableState<Any?>,
        secondState: androidx.compose.runtime.MutableState<Any?>,
        fourthState: androidx.compose.runtime.MutableLongState,
        owner: List<*>,
        argument: androidx.compose.foundation.lazy.LazyListState,
        thirdState: androidx.compose.runtime.MutableState<Any?>,
        secondArgument: androidx.compose.ui.focus.FocusRequester,
        thirdArgument: androidx.compose.runtime.MutableLongState
    ) : this(1, firstState, secondState, owner, registry, argument, secondArgument, thirdArgument, thirdState, context, fourthState)

    /**
     * Mode 2 setup: context, secondArgument and thirdArgument carry the connection states in the
     * same order as the view models in owner, registry and argument, and fourthState receives the
     * provider still waiting for a connection.
     */
    internal constructor(
        owner: TraktAuthViewModel,
        registry: SimklAuthViewModel,
        argument: PrivaviaViewModel,
        firstState: androidx.compose.runtime.MutableState<Any?>,
        secondState: androidx.compose.runtime.MutableState<Any?>,
        thirdState: androidx.compose.runtime.MutableState<Any?>,
        context: androidx.compose.runtime.MutableState<Any?>,
        fourthState: androidx.compose.runtime.MutableState<Any?>,
        secondArgument: androidx.compose.runtime.MutableState<Any?>,
        thirdArgument: androidx.compose.runtime.MutableState<Any?>
    ) : this(2, firstState, secondState, owner, registry, argument, secondArgument, thirdArgument, thirdState, context, fourthState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Mode is fixed per instance, so p1 must match the branch's type: Int? for 0,
        // CatalogCategory for 1, TrackingService otherwise.
        when (mode) {
            0 -> {
                val viewModel = owner as SearchViewModel
                val rowIndexKey = registry as MutableMap<Any?, Any?>
                val rowKey = argument as String
                val selectedIndexState = secondArgument as androidx.compose.runtime.MutableIntState
                val catalogRow = thirdArgument as CatalogRow
                val focusedItemState = context as androidx.compose.runtime.MutableState<Any?>
                val newIndexValue = p1 as Int?
                val newIndex = newIndexValue!!
                // thirdState is cleared only when it is true, so repeated focus moves don't write
                // it again.
                if (thirdState.value as Boolean) {
                    thirdState.value = false
                }
                // When firstState is true, the first focus change after it flips firstState to
                // false and secondState to true, and clears viewModel.isRestoringFocus. Later
                // changes skip this block until firstState is set again.
                if (firstState.value as Boolean) {
                    firstState.value = false
                    secondState.value = true
                    viewModel.isRestoringFocus = false
                }
                focusedItemState.value = null
                // The map keeps the index per row key and selectedIndexState gets the same number.
                // For example, index 3 in row "movies" stores 3 under "movies" and sets intValue
                // to 3.
                rowIndexKey[rowKey] = newIndexValue
                selectedIndexState.intValue = newIndex
                // getOrNull makes an index past the end, or a negative one, skip caching and meta
                // fetching instead of throwing. With 5 items, index 5 gives null and only the
                // state writes happen.
                val previewItem = catalogRow.items.getOrNull(newIndex)
                if (previewItem != null) {
                    // The basic name, poster and release info are cached before the meta fetch is
                    // requested for the same id and apiType.
                    CatalogItemCache.cacheBasicInfo(previewItem.id, previewItem.name, previewItem.poster, previewItem.releaseInfo)
                    viewModel.fetchMetaIfNeeded(previewItem.id, previewItem.apiType)
                }
                (fourthState as androidx.compose.runtime.MutableState<Any?>).value = rowKey
                return Unit
            }
            1 -> {
                val requesters = registry as Map<Any?, Any?>
                val scope = context as CoroutineScope
                val requestCounter = fourthState as androidx.compose.runtime.MutableLongState
                val items = owner as List<*>
                val listState = argument as androidx.compose.foundation.lazy.LazyListState
                val fallbackRequester = secondArgument as androidx.compose.ui.focus.FocusRequester
                val selectedCounter = thirdArgument as androidx.compose.runtime.MutableLongState
                val category = p1 as CatalogCategory
                val loadJob = firstState
                (loadJob.value as Job?)?.cancel()
                loadJob.value = null
                val pendingCategory = secondState
                pendingCategory.value = null
                // Each selection bumps the counter before reading it back. A counter at 6 yields
                // requestId 7, and the task receives both that id and the counter state itself.
                requestCounter.longValue = requestCounter.longValue + 1L
                val requestId = requestCounter.longValue
                var focused = false
                // A category with no entry in requesters gives null here and goes straight to the
                // load task.
                val requester = requesters[category] as androidx.compose.ui.focus.FocusRequester?
                if (requester != null) {
                    // A requester that is not attached yet throws; treat that as "not focused".
                    focused = runCatching { requester.requestFocus() }.getOrDefault(false)
                }
                // A load task is launched only when there is no requester for the category or requestFocus()
                // did not return true.
                if (!focused) {
                    // pendingCategory is set before launch; the task receives the same state
                    // object, so it is already populated when the task starts.
                    pendingCategory.value = category
                    // The launched Job is stored in loadJob, so the next call in this mode can
                    // cancel it.
                    loadJob.value = scope.launch(
                        block = CategoryLoadTask(
                            items,
                            listState,
                            requestId,
                            requesters,
                            category,
                            requestCounter,
                            thirdState,
                            fallbackRequester,
                            selectedCounter,
                            pendingCategory,
                            loadJob,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            else -> {
                val traktAuth = owner as TraktAuthViewModel
                val simklAuth = registry as SimklAuthViewModel
                val privavia = argument as PrivaviaViewModel
                // The three connection states are only read, so they are narrowed to State here.
                val traktState: androidx.compose.runtime.State<*> = context as androidx.compose.runtime.MutableState<*>
                val simklState: androidx.compose.runtime.State<*> = secondArgument as androidx.compose.runtime.MutableState<*>
                val privaviaState: androidx.compose.runtime.State<*> = thirdArgument as androidx.compose.runtime.MutableState<*>
                val provider = p1 as TrackingService
                val pendingProvider = fourthState as androidx.compose.runtime.MutableState<Any?>
                // The mapping relies on TrackingService declaration order: ordinals 0, 1 and 2.
                // Reordering the enum changes which list source is picked.
                val listSource = when (provider.ordinal) {
                    0 -> ListSourceProvider.TRAKT
                    1 -> ListSourceProvider.SIMKL
                    2 -> ListSourceProvider.PRIVAVIA
                    else -> throw NoWhenBranchMatchedException()
                }
                // These three writes happen for every provider, connected or not, before any
                // authorization starts, and thirdState is reset to null each time.
                firstState.value = listSource
                secondState.value = provider
                thirdState.value = null
                // Ordinal 0 checks ConnectionInfo.state and ordinal 1 checks the status field of
                // the other holder. Both treat only CONNECTED as done and clear the pending
                // provider.
                when (provider.ordinal) {
                    0 -> {
                        if ((traktState.value as ConnectionInfo).state == ConnectionStatus.CONNECTED) {
                            pendingProvider.value = null
                        } else {
                            pendingProvider.value = provider
                            // Authorization starts only from DISCONNECTED with no load in
                            // progress. Any other unconnected status, or a repeat selection while
                            // isLoading is true, keeps the provider pending without starting
                            // again.
                            if ((traktState.value as ConnectionInfo).state == ConnectionStatus.DISCONNECTED &&
                                !(traktState.value as ConnectionInfo).isLoading
                            ) {
                                traktAuth.startAuthorization()
                            }
                        }
                    }
                    1 -> {
                        if ((simklState.value as SimklConnectionInfo).status == ConnectionStatus.CONNECTED) {
                            pendingProvider.value = null
                        } else {
                            pendingProvider.value = provider
                            if ((simklState.value as SimklConnectionInfo).status == ConnectionStatus.DISCONNECTED &&
                                !(simklState.value as SimklConnectionInfo).isLoading
                            ) {
                                simklAuth.startAuthorization()
                            }
                        }
                    }
                    2 -> {
                        // This provider has no connection status; hasClientId alone decides. When
                        // it is present, nothing stays pending and the sync mode is set to
                        // AUTOMATIC.
                        if ((privaviaState.value as PrivaviaState).hasClientId) {
                            pendingProvider.value = null
                            privavia.settings.setSyncMode(SyncMode.AUTOMATIC)
                        } else {
                            pendingProvider.value = provider
                            // Without a client id, startSync runs on every selection; no loading
                            // flag is checked first, unlike the other two providers.
                            privavia.startSync()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
