// Bridges androidx.compose.ui.node.ComposeUiNode.Companion (a @PublishedApi internal interface in Compose UI 1.8.2) for Kotlin callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ComposeUiNodeBridge")

package androidx.compose.ui.node.bridge

import androidx.compose.ui.node.ComposeUiNode

val Constructor: () -> Any get() = ComposeUiNode.Constructor
val SetModifier: Function2<*, *, Unit> get() = ComposeUiNode.SetModifier
val SetResolvedCompositionLocals: Function2<*, *, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
val SetMeasurePolicy: Function2<*, *, Unit> get() = ComposeUiNode.SetMeasurePolicy
val SetCompositeKeyHash: Function2<*, *, Unit> get() = ComposeUiNode.SetCompositeKeyHash
