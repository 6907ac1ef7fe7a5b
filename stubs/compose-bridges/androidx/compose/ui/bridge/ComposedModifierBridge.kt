// Bridges androidx.compose.ui.ComposedModifierKt.materializeModifier (Kotlin name: the extension Composer.materialize)
// for Kotlin callers written in the static call shape materializeModifier(composer, modifier).
@file:JvmName("ComposedModifierBridge")

package androidx.compose.ui.bridge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
