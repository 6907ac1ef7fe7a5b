package app.player

/** A count handed to a callback (CallbackAdapter kind 23). */
data class CounterValue(val value: Int)
