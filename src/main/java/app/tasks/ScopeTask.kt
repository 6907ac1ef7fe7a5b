package app.tasks

/** Written from app.coroutines.SuspendTask kind 27 (a name of the project's own, in no file): only its kind is given. */
class ScopeTask(val kind: Int)
