@file:Suppress("ClassName")

package io.ktor.network.sockets

/**
 * A merged lambda class under the minified name its callers give, written from its calls: each [kind] is one of
 * them, with its two captured values.
 */
class a_2(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> throw IllegalArgumentException("a_2 kind $kind")
    }

    override fun invoke(p: Any?): Any? = when (kind) {
        else -> throw IllegalArgumentException("a_2 kind $kind")
    }
}
