// Bridges the composable androidx.compose.ui.res.stringResource(id) for Kotlin callers that hold an explicit
// composer and $changed (a non-composable Kotlin caller cannot call a composable directly): hands on to
// StringResources_androidKt.stringResource(int, Composer, int) through the Java StringResourcesDirectBridge.
@file:JvmName("StringResourcesBridge")

package androidx.compose.ui.res.bridge

import androidx.compose.runtime.Composer

fun stringResource(id: Int, composer: Composer, changed: Int): String = StringResourcesDirectBridge.stringResource(id, composer, changed)
