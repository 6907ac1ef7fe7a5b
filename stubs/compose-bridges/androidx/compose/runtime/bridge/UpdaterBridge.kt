// Bridges androidx.compose.runtime.Updater.set (a value-class member, mangled set-impl on the JVM) for Java and Kotlin callers.
@file:JvmName("UpdaterBridge")

package androidx.compose.runtime.bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
fun updaterSet(composer: Composer, value: Any?, block: Function2<*, *, Unit>) = Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
