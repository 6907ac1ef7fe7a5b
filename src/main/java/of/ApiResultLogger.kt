package of

/**
 * An R8 holder of the project's own, in no file (androidx.lifecycle.r_2 kind 17 returns what its [source]
 * fetches for a key); written from that use alone. No file builds one.
 */
class ApiResultLogger(val source: Source) {
    fun interface Source {
        fun fetch(key: String): Any?
    }
}
