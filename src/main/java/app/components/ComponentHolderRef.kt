package app.components

/** Written from app.coroutines.SuspendTask kind 5 (a name of the project's own, in no file): holds the [animatable] it settles. */
class ComponentHolderRef(val animatable: Any?)
