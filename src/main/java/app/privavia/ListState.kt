package app.privavia

/**
 * The user's PrivaVia [lists] as last known; a list update (UpdateListPrivacyLambda) returns a changed copy. A
 * static list's delete (channel.tuner.ChannelTaskLambda.removeFromList) also drops its key from [ids] and [names]
 * (in no file: written from that use, a list's id and name by its key).
 */
data class ListState(
    val lists: List<PrivaViaLibraryList> = emptyList(),
    val ids: Map<String, Long> = emptyMap(),
    val names: Map<String, String> = emptyMap(),
)
