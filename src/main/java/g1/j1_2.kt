@file:Suppress("ClassName")

package g1

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import kotlinx.coroutines.channels.SendChannel

/**
 * Minified holders their caller names (app.ui.SwitchLambda2 kinds 16 and 17), written from those uses: [l_2] keeps
 * what was sent on which channel, [i] the channel or set of channels each value is watched by, and [m] the channels
 * to notify.
 */
class j1_2 {
    val l_2 = mutableListOf<g1_2>()
    val i = MutableScatterMap<Any?, Any>()
    val m = MutableScatterSet<SendChannel<Any?>>()
}

/** A value and the channel it came for (app.ui.SwitchLambda2 kind 16). */
class g1_2(val channel: SendChannel<Any?>, val value: Any?)
