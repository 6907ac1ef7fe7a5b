package app.home

/**
 * The values TrailerPlaybackController kind 1 derives from its states, in its order: the first triple's
 * [id] and [stamp] (null when [stampWithheld], the triple's flag), the two flags [pairFlag] and [stateFlag],
 * the second triple's three strings, the third state's [targetFlag] and [enabled]. The detail toggles and
 * the screens' state readers read it as one stream row's state: [isEnabled], [isLoading] and the
 * [message] it shows (null for none).
 */
data class StreamItem @JvmOverloads constructor(
    @JvmField val id: String?,
    @JvmField val stamp: EntryStamp?,
    @JvmField val stampWithheld: Boolean,
    @JvmField val pairFlag: Boolean?,
    @JvmField val stateFlag: Boolean?,
    @JvmField val first: String?,
    @JvmField val second: String?,
    @JvmField val third: String?,
    @JvmField val targetFlag: Boolean?,
    @JvmField val enabled: Boolean,
    @JvmField val isLoading: Boolean = false,
    @JvmField val message: String? = null,
) {
    @JvmField val isEnabled: Boolean = enabled
}
