/*
 * Launches profile creation on the view model's coroutine scope only while isSaving reads false,
 * handing a CreateProfileJob the form values, the taste-profile prefill flag and a completion
 * callback built from the screen's Compose states.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.ui.ProfileScreenLambda
import com.sysalin.tv.domain.model.UserProfile
import kotlinx.coroutines.launch

/**
 * Starts a [CreateProfileJob] on the view-model scope unless a save is already in progress.
 */
internal class CreateProfileAction(
    private val viewModel: ProfileViewModel,
    private val context: Context,
    private val nameState: MutableState<Boolean>,
    private val colorState: MutableState<Pair<Any?, Boolean>?>,
    private val avatarColorState: State<List<UserProfile>>,
    private val selectedState: MutableState<String?>,
) {
    operator fun invoke(
        name: String,
        colorHex: String,
        avatarColorHex: String?,
        iconIndex: Int?,
        prefillFromTasteProfile: Boolean,
    ) {
        // The callback is built on every call, even when the guard below skips the launch.
        val onComplete = ProfileScreenLambda(context, nameState, colorState, avatarColorState, iconIndex, selectedState, 11)
        // isSaving is read once at call time; a call made while it is true is dropped, with no job
        // launched and nothing reported back.
        if (!viewModel.isSaving.value) {
            viewModel.viewModelScope.launch(
                block = CreateProfileJob(
                    viewModel,
                    name,
                    colorHex,
                    avatarColorHex,
                    iconIndex,
                    onComplete,
                    prefillFromTasteProfile,
                ),
            )
        }
    }
}
