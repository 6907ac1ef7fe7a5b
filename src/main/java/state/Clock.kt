package state

/** A time in ms: the modern home's hero selection waits [millis] of one and measures the time since another. */
fun interface Clock {
    fun millis(): Long
}
