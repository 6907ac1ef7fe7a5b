// Bridges the composable androidx.compose.ui.res.stringResource(id) for Kotlin callers that hold an explicit
// composer and $changed (a non-composable Kotlin caller cannot call a composable directly); Java calls
// StringResources_androidKt.stringResource(int, Composer, int) itself.
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("StringResourcesBridge")

package androidx.compose.ui.res.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

fun stringResource(id: Int, composer: Composer, changed: Int): String = (@Composable { androidx.compose.ui.res.stringResource(id) } as Function2<Composer, Int, String>)(composer, changed)
