package selection

/** A dragged selection handle (app.coroutines.ContentLambda kind 0, written from its use): the [target] its drags update. */
class SelectionHandle(val target: Any?)
