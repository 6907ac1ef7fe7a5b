package handle

/** Something shown until it is closed: [close] releases whoever waits on it. */
interface DismissHandle {
    fun close()
}
