// Bridges androidx.compose.runtime.Updater.set and Updater.reconcile (value-class members, mangled set-impl and reconcile-impl on
// the JVM) for Java and Kotlin callers.
@file:JvmName("UpdaterBridge")

package androidx.compose.runtime.bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
