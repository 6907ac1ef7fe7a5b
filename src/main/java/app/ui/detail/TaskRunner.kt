/*
 * Runs one of many unrelated small actions, chosen by caseId, on the two stored values first and
 * second. Each case casts those values to the types it expects, so a runner built with a
 * mismatched pair fails with ClassCastException when invoked. Side-effect cases return Unit, and
 * the rest return the value they build. The cases cover drawer toggling, image memory cache
 * sizing, focus lookup, URL path extraction, JSON alternative-name mapping, HTTP/2 listener calls
 * and a Compose stack-trace lookup. Any caseId outside 0–28 sends second into a Channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.detail

import android.app.ActivityManager
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sysalin.tv.SysalinApplication
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.ui.focus.FocusRequester
import app.home.AddonStream
import app.ui.screens.CacheFactory
import ui.CardItem
import androidx.datastore.preferences.preferencesDataStoreFile
import ui.poster.LibraryViewModel
import ui.poster.PosterOptionsState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy
import io.ktor.utils.io.writer
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.network.LibrarySourceMapper
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import androidx.compose.runtime.RememberObserverHolder as WeakRefHolder
import androidx.compose.runtime.bridge.ComposerImplBridge
import androidx.compose.runtime.bridge.SlotReaderBridge
import androidx.compose.runtime.bridge.SlotTableBridge
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.CompositionErrorContextImpl as Owner
import androidx.compose.runtime.tooling.ObjectLocation as Location
import androidx.compose.runtime.tooling.bridge.CompositionErrorContextBridge
import androidx.compose.runtime.tooling.traceForGroup

/**
 * The fields are fixed at construction, so every invoke re-runs the same case, and a side-effect
 * case repeats its effect on each call.
 */
class TaskRunner(val first: Any?, val second: Any?, val caseId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Case 28 is the only case that fills location, and case 11 is the only one that uses i as
        // a found flag.
        var location: Location? = null
        var i = 0
        when (caseId) {
            // Passes the tab of a PeopleTabItem to the stored one-argument function and discards
            // its result.
            0 -> {
                (first as (Any?) -> Any?).invoke((second as PeopleTabItem).tab)
                return Unit
            }
            // Returns the preferences data store File for the name in second, resolved against the
            // factory's context.
            1 -> {
                val factory = first as ProfileDataStoreFactory
                val s = second as String
                return factory.context.preferencesDataStoreFile(s)
            }
            // Cases 2 and 3 only register second as the callback of first, and nothing is invoked
            // here.
            2 -> {
                (first as CallbackRegistry).setCallback(second as () -> Unit)
                return Unit
            }
            3 -> {
                (first as Dispatcher2).setCallback(second as (Any?, Any?) -> Unit)
                return Unit
            }
            // Stores the predicate's current answer in the shared BooleanRef so the caller can
            // read it after invoke returns.
            4 -> {
                (first as Ref.BooleanRef).element = (second as () -> Boolean).invoke()
                return Unit
            }
            5 -> {
                val function = first as () -> Unit
                val gate = second as androidx.tv.material3.DrawerState
                // The order matters here: the action runs while the drawer still holds its
                // previous value, and only then is the drawer closed.
                function.invoke()
                gate.setValue(androidx.tv.material3.DrawerValue.Closed)
                return Unit
            }
            6 -> {
                val gate = first as androidx.tv.material3.DrawerState
                // The boolean state is raised before the drawer value changes to Open.
                setBooleanState(second as MutableState<Any?>, true)
                gate.setValue(androidx.tv.material3.DrawerValue.Open)
                return Unit
            }
            7 -> {
                val cacheFactory = first as CacheFactory
                val lazy = second as Lazy<*>
                val configurator = SysalinApplication.Companion
                // The lazy value is passed on inside a ThunkFunction0 and is not read by this
                // case.
                return FlowCombiner(ThunkFunction0(lazy, 7), cacheFactory)
            }
            8 -> {
                val context = first as SysalinApplication
                val appContext = second as Context
                val configurator = SysalinApplication.Companion
                val manager = context.getSystemService("activity") as ActivityManager
                val info = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(info)
                // Share of the app's heap given to the memory cache, by total device RAM in MB.
                val totalMemoryMb = info.totalMem / 1048576
                // For example, a device reporting 3,000 MB falls in the middle band, so percent is
                // 0.2. A device with 2,048 MB or less gets 0.15, and one above 3,072 MB gets 0.25.
                val percent: Double = if (totalMemoryMb <= 2048L) 0.15 else if (totalMemoryMb <= 3072L) 0.2 else 0.25
                if (!(0.0 <= percent) || !(percent <= 1.0)) throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                val secondaryCache = coil3.memory.RealWeakMemoryCache()
                // 256 is the memory class used when the ActivityManager lookup throws. A set
                // 0x100000 bit in the application flags selects largeMemoryClass.
                var memoryClass = 256
                try {
                    val activityManager = appContext.getSystemService(ActivityManager::class.java)!!
                    memoryClass = if ((0x100000 and appContext.applicationInfo.flags) != 0) activityManager.largeMemoryClass else activityManager.memoryClass
                } catch (e: Exception) {
                }
                // The size in bytes is percent × memoryClass MB. With 0.2 and 256 this is 0.2 ×
                // 268,435,456, which truncates to 53,687,091. The same weak cache goes to both the
                // strong cache and RealMemoryCache.
                val strongCache = coil3.memory.RealStrongMemoryCache(((percent * (memoryClass * 1048576L)).toLong()), secondaryCache)
                return coil3.memory.RealMemoryCache(strongCache, secondaryCache)
            }
            // Only an AddonStream card with a non-null itemId looks up a preview in the catalog
            // state's map. Any other card, or a key missing from the map, yields null.
            9 -> {
                val card = first as CardItem
                val catalogState = second as MutableState<*>
                val stream = card as? AddonStream
                if (stream != null) {
                    val itemId = stream.itemId
                    if (itemId != null) return (catalogState.value as CatalogState).previews[itemId] as MetaPreview?
                }
                return null
            }
            // Falls back to FocusRequester.Default when the key is null or has no entry in the
            // map.
            10 -> {
                val keyState = first as State<*>
                val map = second as Map<*, *>
                val value = keyState.value as String?
                if (value != null) {
                    val found = map[value] as FocusRequester?
                    if (found != null) return found
                }
                return FocusRequester.Default
            }
            // Returns true if any laid-out item index maps to a placeholder catalog entry. Indexes
            // past the end of entries give null and are skipped.
            11 -> {
                val carouselState = first as MutableState<*>
                val listState = second as LazyListState
                val entries = (carouselState.value as CarouselState).entries
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                for (item in visibleItems) {
                    val entry = entries.getOrNull((item as LazyListItemInfo).index) as CatalogEntry?
                    if (entry != null && CatalogEntries.isPlaceholderItem(entry)) {
                        i = 1
                        break
                    }
                }
                return i != 0
            }
            // Builds the message for a digit run that is too short, with ref.element holding the
            // number of digits found.
            12 -> {
                val ref = first as Ref.IntRef
                val parseState = second as kotlinx.datetime.internal.format.parser.NumberSpanParserOperation<*>
                return "Only found ${ref.element} digits in a row, but need to parse ${kotlinx.datetime.internal.format.parser.bridge.NumberSpanParserOperationBridge.whatThisExpects(parseState)}"
            }
            // Runs the callback at once only when the ongoing-frame counter reads 0. Otherwise
            // this case does nothing.
            13 -> {
                val holder = first as androidx.compose.runtime.NextFrameEndCallbackQueue
                val callback = second as () -> Unit
                if (androidx.compose.runtime.bridge.NextFrameEndCallbackQueueBridge.isFrameOngoing(holder).get() == 0) callback.invoke()
                return Unit
            }
            // Reports each element stored in the scatter set to the composition through
            // recordWriteOf.
            14 -> {
                val set = first as androidx.collection.MutableScatterSet<Any?>
                val visitor = second as androidx.compose.runtime.ControlledComposition
                val elements = set.elements
                val metadata = set.metadata
                val lastIndex = metadata.size - 2
                // Walk the packed metadata words and visit every occupied slot.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        // A word that fails this test is skipped without visiting any of its
                        // slots.
                        if (((word.inv() shl 7) and word and 0x8080808080808080uL.toLong()) != -9187201950435737472L) {
                            // slotCount is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. That short word ends the walk.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((0xffL and word) < 128L) {
                                    // Slot k of word w maps to element index w*8 + k, so word 2,
                                    // slot 3 is element 19.
                                    val element = elements[(index shl 3) + slot]
                                    (visitor as androidx.compose.runtime.ControlledComposition).recordWriteOf(element!!)
                                }
                                // Moves the next slot's byte into the low 8 bits for the next
                                // test.
                                word = word shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (index == lastIndex) break
                        index++
                    }
                }
                return Unit
            }
            // Detaches the same listener from each view in the set and leaves the set itself
            // unchanged.
            15 -> {
                val views = first as LinkedHashSet<View>
                val listener = second as View.OnLayoutChangeListener
                for (view in views) view.removeOnLayoutChangeListener(listener)
                return Unit
            }
            16 -> {
                val scopeState = first as State<*>
                val holder = second as androidx.compose.foundation.lazy.grid.LazyGridState
                val value = scopeState.value as androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
                // The key-index map covers only the holder's nearestRange of the current interval
                // content.
                val range = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(holder.nearestRange, value)
                return androidx.compose.foundation.lazy.grid.bridge.LazyGridItemProviderBridge.itemProvider(holder, value, range)
            }
            17 -> {
                // Returns a one-entry list that pairs the fetcher factory with its data class.
                return listOf((first as coil3.fetch.Fetcher.Factory<*>) to (second as KClass<*>))
            }
            18 -> {
                val spec = first as RouteSpec
                val builder = second as RouteBuilder
                // Resolves the route with an empty parameter map.
                return RouteResolver(spec, emptyMap(), builder)
            }
            19 -> {
                // The body of ktor's OkHttp engine lambda for a WriteChannelContent request body.
                val content = second as OutgoingContent.WriteChannelContent
                // The writer coroutine runs on GlobalScope in the given context and writes the
                // content into its channel, which is returned for reading.
                return kotlinx.coroutines.GlobalScope.writer(first as CoroutineContext) { content.writeTo(channel) }.channel
            }
            20 -> {
                // The body of ktor's Url.encodedPath lambda; toString() is the url string it reads.
                val url = second as Url
                // An empty first list gives an empty path without reading the url.
                if ((first as List<*>).isEmpty()) return ""
                val urlString = url.toString()
                val pathStart = urlString.indexOf('/', url.protocol.name.length + 3)
                if (pathStart == -1) return ""
                // A query or fragment ends the path, so the example yields /a/b. With neither, the
                // path runs to the end of the string.
                val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                return if (pathEnd == -1) urlString.substring(pathStart) else urlString.substring(pathStart, pathEnd)
            }
            21 -> {
                val settings = first as AppSettings
                val settingsState = second as MutableState<AppSettings>
                // The state is replaced only when primary or secondary differs, so an equal
                // settings object leaves the current value in place.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(settings.primary, (settingsState.value as AppSettings).primary) || settings.secondary != (settingsState.value as AppSettings).secondary) settingsState.value = settings
                return Unit
            }
            // Applies each transform, in order, to a builder seeded with the chain's content. A
            // null chain or a null result returns second unchanged.
            22 -> {
                val chain = first as ModifierChain?
                var content = second as ContentRef?
                if (chain != null) {
                    val transforms = chain.transforms
                    val resolved: ContentRef?
                    if (transforms.isEmpty()) {
                        resolved = chain.content
                    } else {
                        val builder = ModifierBuilder(chain.content)
                        for (idx in 0 until transforms.size) (transforms[idx] as (ModifierBuilder) -> Unit).invoke(builder)
                        resolved = builder.content
                    }
                    // The chain's content is overwritten even with null, and only the return value
                    // falls back to second.
                    chain.content = resolved
                    if (resolved != null) content = resolved
                }
                return content
            }
            23 -> {
                // The body of the headers callback of the connection's reader (okhttp's internal lambda).
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                try {
                    connection.listener.onStream(stream)
                } catch (e: java.io.IOException) {
                    okhttp3.internal.platform.Platform.get().log("Http2Connection.Listener failure for ${connection.connectionName}", okhttp3.internal.platform.Platform.INFO, e)
                    // After logging, the failing stream is closed with PROTOCOL_ERROR, so an
                    // IOException from the listener ends only that stream.
                    stream.close(okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR, e)
                }
                return Unit
            }
            24 -> {
                val connection = first as Http2Connection
                // The settings are read from the ObjectRef when the case runs, so the value held
                // there at that moment is passed on.
                connection.listener.onSettings(connection, (second as Ref.ObjectRef<*>).element as okhttp3.internal.http2.Settings)
                return Unit
            }
            25 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                // Maps every alternative JSON name to the index of the element that declares it.
                val map = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                descriptor.namingStrategy(json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index) as Iterable<*>
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) list.add(annotation)
                    }
                    // An element with more than one NameAnnotation yields null here and is
                    // skipped. Every name of the annotation is registered.
                    val nameAnnotation = list.singleOrNull() as JsonNames?
                    if (nameAnnotation != null) {
                        for (s in nameAnnotation.names) {
                        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // A name claimed twice throws, whether by two elements or repeated in one.
                        // For example, elements 0 and 2 both listing "id" fail at element 2.
                        if (map.containsKey(s)) throw UnknownFieldException("The suggested name '$s' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity ${descriptor.getElementName(map.getValue(s))} in $descriptor")
                        map[s] = index
                        }
                    }
                }
                // An empty result returns the shared empty map instead of the allocated
                // LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            26 -> {
                val gate = first as Gate
                val function = second as () -> Unit
                // The function runs only while the gate is not disposed.
                if (!gate.isDisposed) function.invoke()
                return Unit
            }
            // A LOCAL source mode in the options clears the selection and refreshes. Otherwise, a
            // target in the view model's state leads either to the same refresh (when that state
            // is LOCAL) or to opening a pending list picker and launching SettleCoroutine.
            27 -> {
                val options = first as PosterOptionsState
                val viewModel = second as LibraryViewModel
                val sourceMode = options.librarySourceMode
                val mode = LibrarySourceMode.LOCAL
                if (sourceMode != mode) {
                    val stateFlow = viewModel.uiState as MutableStateFlow<Any?>
                    val value = stateFlow.value as PosterOptionsState
                    val target = value.target
                    if (target != null) {
                        if (value.librarySourceMode == mode) {
                            viewModel.clearSelection()
                            viewModel.refresh()
                        } else {
                            val scope = viewModel.coroutineScope
                            if (scope != null) {
                                var current: Any?
                                var currentState: PosterOptionsState
                                // This compare-and-set loop rereads the state until the write
                                // lands without a concurrent change in between, so fields updated
                                // meanwhile are kept.
                                do {
                                    current = stateFlow.value
                                    currentState = current as PosterOptionsState
                                } while (!stateFlow.compareAndSet(current, currentState.copy(target = null, listPickerActive = true, listPickerTitle = target.name, listPickerContentType = target.apiType, listPickerMembership = LibrarySourceMapper.toMembership(currentState.libraryListTabs, emptyMap()), listPickerPending = true, listPickerError = null)))
                                // pendingList is cleared before the coroutine starts. With a null
                                // coroutineScope, none of this step runs.
                                viewModel.pendingList.value = null
                                scope.launch(block = SettleCoroutine(viewModel, target, value, null, 5))
                            }
                        }
                    }
                } else {
                    viewModel.clearSelection()
                    viewModel.refresh()
                }
                return Unit
            }
            // Finds the first group whose node, or one of whose slot values, is second, either
            // directly or inside a holder. It then builds a stack trace from there. When nothing
            // matches, the trace is empty.
            28 -> {
                val composition = CompositionErrorContextBridge.composer(first as Owner)
                val slotTable = ComposerImplBridge.slotTable(composition)
                val reader = slotTable.openReader()
                // Find the group, and the slot inside it, that holds the given object.
                try {
                    var group = 0
                    loop@ while (group < slotTable.groupsSize) {
                        // A group's node is checked before its slots, so a node match gives a
                        // location with no slot offset.
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            if (node === second || (node as? WeakRefHolder)?.wrapped === second) {
                                location = Location(group, null)
                                break@loop
                            }
                        }
                        val groups = SlotReaderBridge.groups(reader)
                        val anchor = SlotTableBridge.slotAnchor(groups, group)
                        val nextGroup = group + 1
                        // This group's slot count is the next group's slot start, read from the
                        // group table, minus this group's anchor. The last group uses the total
                        // slot size instead.
                        val slotCount = (if (nextGroup < SlotReaderBridge.groupsSize(reader)) groups[nextGroup * 5 + 4] else SlotReaderBridge.slotsSize(reader)) - anchor
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.groupGet(group, slot)
                            if (value === second || (value as? WeakRefHolder)?.wrapped === second) {
                                location = Location(group, slot)
                                break@loop
                            }
                            slot++
                        }
                        group = nextGroup
                    }
                } finally {
                    // The reader is closed even if a lookup throws, and a fresh reader is opened
                    // for tracing below.
                    reader.close()
                }
                val list: List<Any?> = if (location != null) {
                    val group = location.group
                    val slot = location.dataOffset
                    val groupReader = slotTable.openReader()
                    val collected = try {
                        groupReader.traceForGroup(group, slot)
                    } finally {
                        groupReader.close()
                    }
                    // Frames from this composition come first, followed by the parent
                    // composition's frames.
                    collected + composition.parentStackTrace()
                } else emptyList<Any?>()
                return ComposeStackTrace(list as List<ComposeStackTraceFrame>)
            }
            else -> {
                (first as Channel<Any?>).trySend(second)
                // Reached after the non-suspending trySend for any caseId outside 0–28, whose
                // result is ignored.
                return Unit
            }
        }
    }
}
