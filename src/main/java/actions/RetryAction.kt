package actions

import person.PersonViewModel

/** Kind 7: the person page's retry. */
class RetryAction(val viewModel: PersonViewModel, val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.retry()
}
