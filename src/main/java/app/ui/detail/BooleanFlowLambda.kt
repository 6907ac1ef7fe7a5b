package app.ui.detail

/**
 * Suspend lambda that returns the boolean it is called with.
 */
internal class BooleanFlowLambda : suspend (Boolean) -> Boolean {
    /**
     * Returns its argument unchanged: true stays true, false stays false.
     */
    public override suspend fun invoke(p1: Boolean): Boolean {
        return p1
    }
}
