package tasks

import kotlinx.coroutines.CoroutineScope

/** The job app.lambdas.LambdaDispatch1 kind 13 launches (a name in no file, written from its call): it runs [action]. */
class RunTask(
    private val kind: Int,
    private val action: Function0<*>,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke()
    }
}
