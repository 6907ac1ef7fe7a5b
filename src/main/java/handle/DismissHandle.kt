package handle

/** What a shown entry is closed through; closing releases whoever waits for it. */
interface DismissHandle {
    fun close()
}
