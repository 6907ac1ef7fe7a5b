package t1

/**
 * An R8 name in no file: the snapshot read com.sysalin.tv.data.local.SwitchingSuspendLambda kind 21 hands
 * snapshotFlow for a node. No line shows what it reads, so it reads the node itself. Only kind 9 is built.
 */
class h_2(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner
}
