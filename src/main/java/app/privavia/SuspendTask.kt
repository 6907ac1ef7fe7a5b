package app.privavia

/** PrivaVia's last activities (SyncRepository.getLastActivities): each "_at" key's time, and the server's time. */
data class SuspendTask(
    val timestamps: Map<String, String?>,
    val serverTime: String,
)
