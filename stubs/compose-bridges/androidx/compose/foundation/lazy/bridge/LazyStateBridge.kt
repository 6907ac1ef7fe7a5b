// Hands on to foundation's private lazy-layout members that app.coroutines.SwitchLambda's copied bodies read:
// LazyListState's and LazyGridState's layoutInfoState and notifyPrefetchOnScroll and the private setters of their
// scrollToBeConsumed and approachLayoutInfo, LazyListState's
// executeRequestsInHighPriorityMode, ScrollingLogic's outerStateScope, latestScrollSource and performScroll, and
// the package-private CachedItemContent._content, LazyLayoutPinnableItem.onDisposed and
// TraversablePrefetchStateNode.prefetchState; all reached by reflection, looked up once by name, values unchanged.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
@file:JvmName("LazyStateBridge")

package androidx.compose.foundation.lazy.bridge

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg types: Class<*>) =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

/**
 * Only InvocationTargetException is unwrapped; IllegalAccessException or IllegalArgumentException
 * from invoke reach the caller as they are, which a direct call never raises.
 */
private fun Method.call(target: Any?, vararg args: Any?): Any? = try {
    invoke(target, *args)
} catch (e: InvocationTargetException) {
    throw e.cause ?: e
}

private val listLayoutInfoState by lazy { field(LazyListState::class.java, "layoutInfoState") }
private val listHighPriority by lazy { field(LazyListState::class.java, "executeRequestsInHighPriorityMode") }
private val listNotifyPrefetch by lazy {
    method(LazyListState::class.java, "notifyPrefetchOnScroll", Float::class.javaPrimitiveType!!, LazyListLayoutInfo::class.java)
}
private val listScrollToBeConsumed by lazy { field(LazyListState::class.java, "scrollToBeConsumed") }
private val listApproachLayoutInfo by lazy { field(LazyListState::class.java, "approachLayoutInfo") }
private val gridScrollToBeConsumed by lazy { field(LazyGridState::class.java, "scrollToBeConsumed") }
private val gridApproachLayoutInfo by lazy { field(LazyGridState::class.java, "approachLayoutInfo") }
private val gridLayoutInfoState by lazy { field(LazyGridState::class.java, "layoutInfoState") }
private val gridNotifyPrefetch by lazy {
    method(LazyGridState::class.java, "notifyPrefetchOnScroll", Float::class.javaPrimitiveType!!, LazyGridLayoutInfo::class.java)
}
private val outerStateScopeField by lazy { field(ScrollingLogic::class.java, "outerStateScope") }
private val latestScrollSourceField by lazy { field(ScrollingLogic::class.java, "latestScrollSource") }
private val performScrollMethod by lazy {
    method(ScrollingLogic::class.java, "performScroll-3eAAhYA", ScrollScope::class.java, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
}
private val cachedContentField by lazy {
    field(Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory\$CachedItemContent"), "_content")
}
private val onDisposedMethod by lazy { method(Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem"), "onDisposed") }
private val prefetchStateMethod by lazy {
    method(Class.forName("androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"), "getPrefetchState")
}

val LazyListState.layoutInfoState: MutableState<LazyListMeasureResult>
    get() = listLayoutInfoState.get(this) as MutableState<LazyListMeasureResult>

var LazyListState.executeRequestsInHighPriorityMode: Boolean
    get() = listHighPriority.getBoolean(this)
    set(value) = listHighPriority.setBoolean(this, value)

fun LazyListState.notifyPrefetchOnScroll(delta: Float, layoutInfo: LazyListLayoutInfo) {
    listNotifyPrefetch.call(this, delta, layoutInfo)
}

fun LazyListState.putScrollToBeConsumed(value: Float) = listScrollToBeConsumed.setFloat(this, value)

fun LazyListState.putApproachLayoutInfo(value: LazyListMeasureResult?) = listApproachLayoutInfo.set(this, value)

fun LazyGridState.putScrollToBeConsumed(value: Float) = gridScrollToBeConsumed.setFloat(this, value)

fun LazyGridState.putApproachLayoutInfo(value: LazyGridMeasureResult?) = gridApproachLayoutInfo.set(this, value)

val LazyGridState.layoutInfoState: MutableState<LazyGridMeasureResult>
    get() = gridLayoutInfoState.get(this) as MutableState<LazyGridMeasureResult>

fun LazyGridState.notifyPrefetchOnScroll(delta: Float, layoutInfo: LazyGridLayoutInfo) {
    gridNotifyPrefetch.call(this, delta, layoutInfo)
}

val ScrollingLogic.outerStateScope: ScrollScope get() = outerStateScopeField.get(this) as ScrollScope

val ScrollingLogic.latestScrollSource: NestedScrollSource get() = NestedScrollSource(latestScrollSourceField.getInt(this))

fun ScrollingLogic.performScroll(scope: ScrollScope, delta: Offset, source: NestedScrollSource): Offset =
    Offset(performScrollMethod.call(this, scope, delta.packedValue, source.value) as Long)

/** Sets a LazyLayoutItemContentFactory.CachedItemContent's private _content. */
fun setCachedItemContent(item: Any, content: Any?) = cachedContentField.set(item, content)

/** LazyLayoutPinnableItem.onDisposed (the class is package-private). */
fun onPinnableItemDisposed(item: Any) {
    onDisposedMethod.call(item)
}

/** TraversablePrefetchStateNode.prefetchState (the class is package-private). */
fun prefetchStateOf(node: Any): LazyLayoutPrefetchState = prefetchStateMethod.call(node) as LazyLayoutPrefetchState
