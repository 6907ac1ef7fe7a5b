package app.actions

/**
 * The controls panel's button actions merged into one [Function0]; [kind] selects the action run on the
 * [ControlsViewModel] held in [captured] (kinds 20, 21 and 22: the first, second and third button).
 */
class ControlsLambda(
    val captured: Any?,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = captured as ControlsViewModel
        when (kind) {
            20 -> viewModel.onAction(ControlAction.PRIMARY)
            21 -> viewModel.onAction(ControlAction.SECONDARY)
            else -> viewModel.onAction(ControlAction.TERTIARY)
        }
    }
}
