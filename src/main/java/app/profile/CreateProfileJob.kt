package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Worked out from its name and parameters (no caller shows its body): creates the profile that
 * [CreateProfileAction] asks for. [ProfileViewModel.isSaving] is raised for the whole run (the action drops requests
 * while it is set), the profile is added through the repository, and [onComplete] gets [ProfileCreated] or
 * [ProfileCreationError]. With [prefillFromTasteProfile], the recommendation settings the view model holds are saved
 * for the new profile; that outcome is the created state's settingsCopyResult (null when nothing was prefilled).
 * [iconIndex] is taken as the action passes it; no repository member takes it, so the job does not read it.
 */
internal class CreateProfileJob(
    private val viewModel: ProfileViewModel,
    private val name: String,
    private val colorHex: String,
    private val avatarColorHex: String?,
    @Suppress("unused") private val iconIndex: Int?,
    private val onComplete: (Any?) -> Any?,
    private val prefillFromTasteProfile: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSaving.value = true
        val state = try {
            val profile = viewModel.repository.addProfile(name, colorHex, avatarColorHex)
            if (profile == null) {
                ProfileCreationError
            } else {
                val tasteProfile = viewModel.recommendationSettings.value
                val prefillResult = if (prefillFromTasteProfile && tasteProfile != null) {
                    // The saver blocks on its request, so it runs off the main thread.
                    val saved = withContext(Dispatchers.IO) { ProfilePreferenceSaver(profile, tasteProfile, viewModel)() }
                    if (saved) Result.success(Unit) else Result.failure(IllegalStateException("recommendation settings not saved"))
                } else {
                    null
                }
                ProfileCreated(profile, prefillResult)
            }
        } finally {
            viewModel.isSaving.value = false
        }
        onComplete(state)
    }
}
