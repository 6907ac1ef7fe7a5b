/*
 * Flow collector with two modes: the one-argument form passes each emitted Boolean to
 * updatePinLock, and the two-argument form ignores the emission and stores its fixed flag in the
 * repository.
 */
package app.profile

class ProfileLockFlowCollector private constructor(
    private val variant: Int,
    private val viewModel: ProfileViewModel,
    private val enabled: Boolean
) : suspend (Any?) -> Unit {

    constructor(viewModel: ProfileViewModel) : this(0, viewModel, false)

    constructor(viewModel: ProfileViewModel, enabled: Boolean) : this(1, viewModel, enabled)

    override suspend fun invoke(value: Any?) {
        if (variant == 0) {
            // The emission must be a Boolean; any other value makes the cast throw.
            viewModel.updatePinLock(value as Boolean)
        } else {
            viewModel.repository.setPinLockEnabled(enabled)
        }
    }
}
