package y

/**
 * An R8 name in no file: the handler com.sysalin.tv.data.local.SwitchingSuspendLambda kind 21 runs on each
 * value it reads for a node. No line shows its work, so it does none.
 */
class n1_2(val owner: Any?, val extra: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
    }
}
