package app.playback

/** Written from app.coroutines.SuspendTask kind 17 (a name of the project's own, in no file): no line reads a member of it. */
class ComponentPlayer
