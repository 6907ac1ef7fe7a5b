package app.home

/** An insertion-ordered map that drops its oldest entry once it holds more than [maxEntries]. */
class CarryStoresContinuation(private val maxEntries: Int) : LinkedHashMap<Any?, Any?>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxEntries
}
