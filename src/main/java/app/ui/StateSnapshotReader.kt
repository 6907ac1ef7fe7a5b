package app.ui

/**
 * The snapshot read app.ui.ResolveStreamAction kind 1 turns into a flow (written from that call): the three
 * providers' values together, so a change of any one of them is a new value.
 */
class StateSnapshotReader(
    private val first: Function0<*>,
    private val second: Function0<*>,
    private val third: Function0<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Triple<Any?, Any?, Any?> {
    override fun invoke() = Triple(first(), second(), third())
}
