package actions

/** A playback holder, as data's TransformingFlow (its last kind) takes it; its callers use no member but [client]. */
interface PlaybackHolder {
    /** What SwitchingSuspendLambda kind 11 asks to sync. */
    val client: Client

    fun interface Client {
        suspend fun sync(trigger: app.sync.SyncTrigger)
    }
}
