package app.util

/**
 * [this] as [T], unchecked. A composable lambda instance implements every FunctionN, but Kotlin's checked `as` to a
 * function type checks the first arity it finds (2) and throws; contents are handed on through this instead.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.castTo(): T = this as T
