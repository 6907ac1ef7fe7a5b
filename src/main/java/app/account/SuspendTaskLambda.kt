package app.account

import com.sysalin.tv.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Merged activity task. [kind] 7 (MainActivityAction, the essential setup's skip): the skip is
 * stored in the onboarding store, so startup no longer sends the user through the setup.
 */
class SuspendTaskLambda(
    private val kind: Int,
    private val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val activity = target as MainActivity
                activity.onboardingDataStore.skipAddonSetup()
            }
        }
    }
}
