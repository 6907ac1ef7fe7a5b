package app.util

/**
 * Small callbacks merged by [kind]: 8 is the key of a numbered chip in a lazy row
 * (app.ui.detail.LazyRowContentBuilder), the chip's number.
 */
class DelayRequest(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        8 -> (p as Number).toInt()
        else -> throw IllegalArgumentException("DelayRequest kind $kind")
    }
}
