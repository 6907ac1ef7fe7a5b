package settings

/** The second button's action (app.player.ComposeLambda case 3, kind 2): runs both actions it holds, in their order. */
class SequentialActionLambda(private val first: () -> Unit, private val second: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
