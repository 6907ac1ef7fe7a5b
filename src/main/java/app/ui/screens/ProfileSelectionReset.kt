/*
 * Resets the profile colour, background URL, background cache key and transition start time to
 * null together, but only when both conditions below hold.
 */
package app.ui.screens

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import splash.StartupDestination as SplashState

/** Clears the profile transition states once the overlay is gone and profile selection has been left. */
class ProfileSelectionReset(
    val overlayAlpha: Float,
    val screenState: Ref.ObjectRef<SplashState>,
    val profileColorHex: androidx.compose.runtime.MutableState<String?>,
    val backgroundUrl: androidx.compose.runtime.MutableState<String?>,
    val backgroundCacheKey: androidx.compose.runtime.MutableState<String?>,
    val transitionStartedAt: androidx.compose.runtime.MutableState<Long?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both must hold: an overlayAlpha of 0.5, or a screen still at ProfileSelection, leaves
        // every state as it is; the alpha check is an exact comparison with 0.0f.
        if (overlayAlpha == 0.0f && screenState.element != SplashState.ProfileSelection) {
            profileColorHex.value = null
            backgroundUrl.value = null
            backgroundCacheKey.value = null
            transitionStartedAt.value = null
        }
    }
}
