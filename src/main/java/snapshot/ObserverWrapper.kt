package snapshot

/**
 * The observer app.lambdas.LambdaDispatch1 kind 12 registers (a name in no file, written from that call): each
 * notification, an action, is handed to [onNotify] (LambdaDispatch1 kind 13), which runs it on the registering thread
 * or in the scope.
 */
class ObserverWrapper(private val onNotify: (Any?) -> Any?) {
    fun notify(action: () -> Unit) {
        onNotify(action)
    }
}
