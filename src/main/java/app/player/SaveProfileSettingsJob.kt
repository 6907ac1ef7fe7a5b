package app.player

import app.profile.ProfileDoneCallback
import app.profile.ProfilePreferenceSaver
import app.profile.ProfileViewModel
import app.profile.RecommendationSettings
import com.sysalin.tv.domain.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [settings] as [profile]'s recommendation settings (app.ui.detail.MultiLambda kind 9, which raises the view
 * model's isSaving first), written from its use through the saver the profile create job uses; a stored value
 * becomes the view model's, isSaving drops, and [onDone] is told whether it was stored. [extra] is passed as null.
 */
class SaveProfileSettingsJob(
    private val profile: UserProfile,
    private val viewModel: ProfileViewModel,
    private val onDone: ProfileDoneCallback,
    private val settings: RecommendationSettings,
    @Suppress("unused") private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = try {
            withContext(Dispatchers.IO) { runCatching { ProfilePreferenceSaver(profile, settings, viewModel)() }.getOrDefault(false) }
        } finally {
            viewModel.isSaving.value = false
        }
        if (saved) viewModel.recommendationSettings.value = settings
        onDone(saved)
    }
}
