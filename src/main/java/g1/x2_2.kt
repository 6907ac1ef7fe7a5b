@file:Suppress("ClassName")

package g1

import androidx.collection.MutableScatterSet

/**
 * A minified snapshot-flow read recorder, written from app.coroutines.SwitchLambda kind 13 alone: the set [o] it
 * watches for, the sole read [l_2] kept without allocating, and the read set [n] that takes over from a second read.
 */
class x2_2 {
    @JvmField var o: Any? = null
    @JvmField var n: MutableScatterSet<Any?>? = null
    @JvmField var l_2: Any? = null
}
