// Bridges androidx.compose.runtime.Updater.set (a value-class member, mangled set-impl on the JVM) for Java and Kotlin callers.
@file:JvmName("UpdaterBridge")

package androidx.compose.runtime.bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
