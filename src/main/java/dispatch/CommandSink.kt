package dispatch

/** Takes a command by name with its value (MultiStateSuspendLambda's last kind). */
fun interface CommandSink {
    fun send(name: String, value: String)
}
