package app.ui.screens

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.ui2.ProfileState
import splash.StartupDestination as SplashState

/** Marks the content as shown once the screen state has reached [SplashState.Content]. */
class ContentStateSetter(
    val screenState: Ref.ObjectRef<SplashState>,
    val profileState: ProfileState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the Content state sets visibility. Other states leave the current value as it is.
        if (screenState.element == SplashState.Content) {
            profileState.isContentVisible.value = true
        }
    }
}
