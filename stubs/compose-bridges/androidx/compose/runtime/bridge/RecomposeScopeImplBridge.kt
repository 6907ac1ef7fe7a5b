// Bridges androidx.compose.runtime.updateChangedFlags (internal in Compose runtime 1.8.2) for Kotlin callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("RecomposeScopeImplBridge")

package androidx.compose.runtime.bridge

fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
