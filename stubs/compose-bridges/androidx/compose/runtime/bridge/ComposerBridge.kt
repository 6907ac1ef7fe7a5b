// Bridges Composer.compoundKeyHash, Composer.compositeKeyHashCode, Composer.shouldExecute and Composer.consume (@InternalComposeApi in Compose
// runtime 1.8.2, so Kotlin callers outside Compose cannot name them) for Kotlin callers.
@file:OptIn(InternalComposeApi::class)
@file:JvmName("ComposerBridge")

package androidx.compose.runtime.bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

fun compoundKeyHash(composer: Composer): Int = composer.compoundKeyHash

fun shouldExecute(composer: Composer, parametersChanged: Boolean, flags: Int): Boolean = composer.shouldExecute(parametersChanged, flags)

fun <T> consume(composer: Composer, key: CompositionLocal<T>): T = composer.consume(key)

fun compositeKeyHashCode(composer: Composer): Long = composer.compositeKeyHashCode
