package app.player

/*
 * Worked out from their one caller, StateActionCallback (kinds 0-4 and 6-9): player-screen events that
 * carry nothing. handlePlayerEvent plays or pauses on PlayEvent and carries out a held LEFT/RIGHT's seek on
 * SeekEvent; it has no handling for the others yet, so, like the other unhandled events, they change nothing.
 */

object StreamKeyEvent : PlayerEvent()

object FinishEvent : PlayerEvent()

object ReplayEvent : PlayerEvent()

object NextEvent : PlayerEvent()

object PlayEvent : PlayerEvent()

object CacheSettingsEvent : PlayerEvent()

object SeekEvent : PlayerEvent()

object DismissEvent : PlayerEvent()
