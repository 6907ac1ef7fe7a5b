package app.data

import app.profile.ProfileViewModel
import com.sysalin.tv.domain.model.ThemeSelection
import kotlin.coroutines.Continuation

/**
 * Written from its one caller (ProfileLockObserverLambda, kind 27): takes each profile's theme, by profile id (the
 * map ContentFlowLambda kind 3 builds), into the profile view model's [ProfileViewModel.profileThemes].
 */
class ProfileEmitterLambda(
    private val kind: Int,
    private val captured: Any?,
    private val continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        (captured as ProfileViewModel).profileThemes.value = value as Map<Int, ThemeSelection>
    }
}
