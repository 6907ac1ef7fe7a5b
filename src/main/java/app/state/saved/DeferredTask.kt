/*
 * Bundles several parameterless callbacks into one class. The constructor's kind picks the branch
 * that invoke runs, and target is cast to the receiver type that branch expects, so a mismatched
 * target throws ClassCastException. Branch 0 is the provider that SavedStateOwner registers: it
 * writes the savedstate controller into a fresh bundle. The other branches flush a snapshot
 * observer's invalidations, read a duration scale, sample a tracker, invalidate a text node, build
 * a network client, open a view intent, compute a marquee offset, or copy a style from a
 * composition local.
 */
package app.state.saved

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import gestures.TrackedNode
import kotlinx.coroutines.CoroutineScope
import coil3.network.okhttp.asNetworkClient
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import okhttp3.Call
import widgets.ResolvedStyle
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
                // Returns null when restoreRegistry has never created a controller, so the
                // registry stores nothing for this key.
                val controller = (target as SavedStateOwner).controller ?: return null
                val bundle = bundleOf()
                controller.performSave(bundle)
                // An empty bundle becomes null; StateRegistry.performSave skips a null from a
                // key's only provider, so the key is left out of the saved map.
                if (!bundle.isEmpty()) bundle else null
            }
            1 -> coil3.bridge.RealImageLoaderBridge.memoryCacheLazy(target).value
            2 -> {
                val observer = target as androidx.compose.runtime.snapshots.SnapshotStateObserver
                // Repeats while drainChanges reports further changes, so invalidations that arrive
                // during dispatch are delivered in a later pass.
                do {
                    synchronized(androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.lock(observer)) {
                        // If notifications are already being sent, this pass skips dispatch and
                        // only drains again.
                        if (!androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.isSendingNotifications(observer)) {
                            androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.setSendingNotifications(observer, true)
                            try {
                                val content = androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.scopeMaps(observer)
                                val size = androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.scopeMapCount(observer)
                                for (index in 0 until size) {
                                    // Every slot below the reported count is expected to be
                                    // non-null.
                                    val scopeMap = content[index]!!
                                    val invalidated = androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.invalidated(scopeMap) as androidx.collection.MutableScatterSet<Any>
                                    val onChanged = androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.onChanged(scopeMap) as (Any) -> Unit
                                    invalidated.forEach { onChanged(it) }
                                    // Clearing after dispatch keeps the same scopes from being
                                    // notified again on the next pass.
                                    invalidated.clear()
                                }
                            } finally {
                                // Runs in finally so the flag is reset even when an onChanged
                                // callback throws.
                                androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.setSendingNotifications(observer, false)
                            }
                        }
                    }
                } while (androidx.compose.runtime.snapshots.bridge.SnapshotStateObserverBridge.drainChanges(observer))
                Unit
            }
            // Reads the scale from the scope's coroutine context rather than from any global
            // setting.
            3 -> androidx.compose.animation.core.bridge.DurationScaleBridge.durationScale((target as CoroutineScope).coroutineContext)
            4 -> {
                val node = target as TrackedNode
                val tracker = node.tracker
                // Number.toLong accepts any numeric state; for example, a Float of 2.7 is stored
                // as 2, and a missing tracker stores 0.
                node.lastValue = if (tracker != null) (tracker.state.value as Number).toLong() else 0L
                Unit
            }
            5 -> {
                val node = target as androidx.compose.ui.Modifier.Node
                // The cache is dropped before measurement, semantics and draw are invalidated, so the
                // next pass rebuilds it.
                androidx.compose.foundation.text.modifiers.bridge.TextSubstitutionClearBridge.clear(node)
                (node as androidx.compose.ui.node.LayoutModifierNode).invalidateMeasurement()
                (node as androidx.compose.ui.node.SemanticsModifierNode).invalidateSemantics()
                (node as androidx.compose.ui.node.DrawModifierNode).invalidateDraw()
                // Returns true after requesting all three invalidations.
                true
            }
            6 -> {
                val node = target as androidx.compose.ui.Modifier.Node
                // Same steps as branch 5: the cache is cleared first so that the invalidated
                // measure, semantics and draw passes rebuild it.
                androidx.compose.foundation.text.modifiers.bridge.TextSubstitutionClearBridge.clear(node)
                (node as androidx.compose.ui.node.LayoutModifierNode).invalidateMeasurement()
                (node as androidx.compose.ui.node.SemanticsModifierNode).invalidateSemantics()
                (node as androidx.compose.ui.node.DrawModifierNode).invalidateDraw()
                true
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val factory = (target as () -> Any?).invoke() as Call.Factory
                factory.asNetworkClient()
            }
            // Starts an ACTION_VIEW intent for a fixed page; if no activity can handle it,
            // startActivity throws ActivityNotFoundException.
            8 -> {
                (target as Context)
                    .startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms")))
                Unit
            }
            9 -> {
                val node = target!!
                val current = androidx.compose.foundation.bridge.MarqueeBridge.contentWidth(node)
                // An offset is produced only when the content is wider than its container: for
                // example, content 300 and spacing 48 give 348f. Otherwise the result is null.
                if (current.intValue > androidx.compose.foundation.bridge.MarqueeBridge.containerWidth(node).intValue) {
                    androidx.compose.foundation.bridge.MarqueeBridge.animationMode(node).value!!.javaClass
                    val value = current.intValue
                    (androidx.compose.foundation.bridge.MarqueeBridge.spacingPx(node) + value).toFloat()
                } else {
                    null
                }
            }
            else -> {
                val node = target as StyledNode
                // Reads the current composition-local value on each call, so the node follows
                // changes to the provided style.
                val style = node.currentValueOf(StyleLocals.localStyle) as StyleSpec?
                node.style = style
                // A null style also clears the resolved style; otherwise the four edges are copied
                // in start, top, end, bottom order.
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
