/*
 * Zero-argument action that saves an experience mode and then reports it. Variant 0 selects
 * ESSENTIAL, and any other value, such as 1 or -1, selects ADVANCED.
 */
package app.home.catalog

import com.sysalin.tv.domain.model.ExperienceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModeLaunchAction(
    private val scope: CoroutineScope,
    private val viewModel: HomeModeViewModel,
    private val onLaunchExperience: (Any) -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val mode = ExperienceMode.ESSENTIAL
                // The callback runs inside the coroutine after the mode is saved, so it sees the
                // stored value.
                scope.launch {
                    viewModel.applyExperienceMode(mode)
                    onLaunchExperience(mode)
                }
            }
            else -> {
                val mode = ExperienceMode.ADVANCED
                scope.launch {
                    viewModel.applyExperienceMode(mode)
                    onLaunchExperience(mode)
                }
            }
        }
    }
}
