// Bridges ComposeUiNode.Constructor, the ComposeUiNode setters that Layout passes to Updater.set and the
// ApplyOnDeactivatedNodeAssertion it passes to Updater.reconcile (ComposeUiNode is
// internal to Kotlin callers outside compose-ui 1.8.2). Each returns the real companion member; the setters are typed
// on Any? so that Kotlin callers need not name ComposeUiNode.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:JvmName("ComposeUiNodeBridge")

package androidx.compose.ui.node.bridge

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

val Constructor: () -> Any get() = ComposeUiNode.Constructor

val SetModifier: Any?.(Modifier) -> Unit get() = ComposeUiNode.SetModifier as Any?.(Modifier) -> Unit

val SetResolvedCompositionLocals: Any?.(CompositionLocalMap) -> Unit get() = ComposeUiNode.SetResolvedCompositionLocals as Any?.(CompositionLocalMap) -> Unit

val SetMeasurePolicy: Any?.(MeasurePolicy) -> Unit get() = ComposeUiNode.SetMeasurePolicy as Any?.(MeasurePolicy) -> Unit

val SetCompositeKeyHash: Any?.(Int) -> Unit get() = ComposeUiNode.SetCompositeKeyHash as Any?.(Int) -> Unit

val ApplyOnDeactivatedNodeAssertion: Any?.() -> Unit get() = ComposeUiNode.ApplyOnDeactivatedNodeAssertion as Any?.() -> Unit
