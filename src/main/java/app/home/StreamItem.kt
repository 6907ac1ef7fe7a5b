package app.home

/**
 * The values TrailerPlaybackController kind 1 derives from its states, in its order: the first triple's
 * [id] and [stamp] (null when [stampWithheld], the triple's flag), the two flags [pairFlag] and [stateFlag],
 * the second triple's three strings, the third state's [targetFlag] and [enabled]. Nothing reads them yet.
 */
data class StreamItem(
    val id: String?,
    val stamp: EntryStamp?,
    val stampWithheld: Boolean,
    val pairFlag: Boolean?,
    val stateFlag: Boolean?,
    val first: String?,
    val second: String?,
    val third: String?,
    val targetFlag: Boolean?,
    val enabled: Boolean,
)
