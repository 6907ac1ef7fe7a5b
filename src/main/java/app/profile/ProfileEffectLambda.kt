/*
 * Runs one of three effects chosen by label, each reading the same MutableState as a different
 * type. Label 0 prefetches cached hero images for every profile in a list. Label 1 toasts the
 * settings status message, and any other label toasts the server error message.
 */
package app.profile

import android.content.Context
import android.widget.Toast
import com.sysalin.tv.domain.model.UserProfile
import app.home.HomeHeroCache
import androidx.compose.runtime.MutableState
import app.ui.settings.BellebexSettingsUiState
import app.ui.settings.ServerUiState
import kotlinx.coroutines.CoroutineScope

class ProfileEffectLambda(
    val context: Context,
    val profilesState: androidx.compose.runtime.MutableState<*>,
    val label: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val profiles = profilesState.value as List<UserProfile>
                profiles.forEach { profile ->
                    HomeHeroCache.prefetchImages(context, HomeHeroCache.readItems(context, profile.id))
                }
            }
            1 -> {
                val state = profilesState.value as BellebexSettingsUiState
                // A null message shows no toast. The caller must pass a state whose value has the
                // type its label expects, or the cast fails.
                state.statusMessage?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val state = profilesState.value as ServerUiState
                state.errorMessage?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
