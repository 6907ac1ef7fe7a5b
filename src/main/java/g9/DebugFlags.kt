package g9

/**
 * The debug switch app.coroutines.MultiStepSuspendLambda kind 2 reads before its trailer steps, written from those
 * reads: nothing follows a read, and no line turns it on.
 */
object DebugFlags {
    val enabled = false
}
