package app.player

/**
 * Base of the events the player screen hands to handlePlayerEvent. Each event is its own class
 * (OnSeekTo, SetAudioDelayEvent, OnEpisodeStreamSelected, ...); it is open so that the Java event
 * classes beside it can extend it.
 */
abstract class PlayerEvent {
    /** A stream load was applied (StreamLoadCollector); nothing handles it yet. */
    object SyncStart : PlayerEvent()
}
