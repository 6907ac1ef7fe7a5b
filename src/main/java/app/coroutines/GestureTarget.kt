package app.coroutines

/** Written from SuspendTask kind 17 (a name of the project's own, in no file): no line reads a member of it. */
class GestureTarget

/** Written from SuspendTask's last kind (a name of the project's own, in no file): no line reads a member of it. */
class ChannelState
