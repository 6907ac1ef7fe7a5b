package app.state.saved

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import gestures.ContextLookup
import gestures.TrackedNode
import kotlinx.coroutines.CoroutineScope
import loader.LoaderHolder
import modifiers.CacheNode
import modifiers.CachedContentNode
import network.CallFetcherFactory
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import observe.ChangeObserver
import observe.ScopeMap
import okhttp3.Call
import widgets.ResolvedStyle
import widgets.ScrollNode
import widgets.StyleLocals
import widgets.StyleSpec
import widgets.StyledNode

// Several small deferred callbacks share this class; [kind] selects the one that runs.
class DeferredTask(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Before a controller exists there is nothing to save.
                val controller = (target as SavedStateOwner).controller ?: return null
                val bundle = bundleOf()
                controller.performSave(bundle)
                // An empty bundle becomes null, so performSave leaves the key out.
                if (!bundle.isEmpty()) bundle else null
            }
            1 -> (target as LoaderHolder).config.cache.value
            2 -> {
                val observer = target as ChangeObserver
                // Repeats while drainChanges reports more work, so changes recorded during
                // dispatch are still delivered.
                do {
                    synchronized(observer.lock) {
                        // The flag stops a nested call on the same thread from dispatching again,
                        // since the lock is reentrant.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val maps = observer.scopeMaps
                                val content = maps.content
                                val size = maps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    invalidated.forEach { onChanged(it) }
                                    // Cleared only after every callback for this map has run.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            3 -> ContextLookup.valueFor((target as CoroutineScope).coroutineContext)
            4 -> {
                val node = target as TrackedNode
                val tracker = node.tracker
                // Without a tracker the value resets to 0.
                node.lastValue = if (tracker != null) (tracker.state.value as Number).toLong() else 0L
                Unit
            }
            5 -> {
                val node = target as CacheNode
                // The cache is dropped before measurement, semantics and draw are invalidated, so the
                // next pass rebuilds it.
                node.cache = null
                node.invalidateMeasurement()
                node.invalidateSemantics()
                node.invalidateDraw()
                true
            }
            6 -> {
                val node = target as CachedContentNode
                node.cache = null
                node.invalidateMeasurement()
                node.invalidateSemantics()
                node.invalidateDraw()
                true
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val factory = (target as () -> Any?).invoke() as Call.Factory
                CallFetcherFactory(factory)
            }
            // Starts a VIEW intent for the terms page.
            8 -> {
                (target as Context)
                    .startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms")))
                Unit
            }
            9 -> {
                val node = target as ScrollNode
                val current = node.current
                // Yields an offset only once current exceeds threshold; otherwise null.
                if (current.intValue > node.threshold.intValue) {
                    node.config.value.javaClass
                    val value = current.intValue
                    (node.baseOffset() + value).toFloat()
                } else {
                    null
                }
            }
            else -> {
                // Reads the current style local; resolvedStyle is null whenever no style is
                // provided.
                val node = target as StyledNode
                val style = node.currentValueOf(StyleLocals.localStyle) as StyleSpec?
                node.style = style
                node.resolvedStyle = if (style != null) {
                    ResolvedStyle(style.start, style.top, style.end, style.bottom)
                } else {
                    null
                }
                Unit
            }
        }
    }
}
