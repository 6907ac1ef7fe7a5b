/*
 * Applies a cloud library settings snapshot to the view model's shared UI state. The snapshot's
 * enabled flag and connection keys choose the CloudLibrary flags, any running cloud load is
 * cancelled, and a reset copy of the state replaces the current one. Each write is a
 * read-copy-compareAndSet loop, so an update made by another writer between the read and the write
 * is kept. Every applied snapshot raises cloudLibrarySettingsVersion by exactly one.
 */
package app.library.ui

import cloud.CloudLibrary
import kotlinx.coroutines.Job

class UpdatePlaybackStateLambda(
    private val viewModel: LibraryViewModel
) : suspend (CloudLibrarySettingsSnapshot) -> Unit {

    /**
     * All three branches cancel the running cloud load and clear the cloud items, providers,
     * types, selections and the file being resolved. They differ only in the flags passed to
     * CloudLibrary.
     */
    override suspend fun invoke(authResult: CloudLibrarySettingsSnapshot) {
        val uiState = viewModel.uiState
        // Disabled is checked first, whatever the keys are: disabled gives (true, false), enabled
        // without keys gives (true, true), and enabled with keys gives (false, true).
        if (!authResult.enabled) {
            val job: Job? = viewModel.cloudLoadJob
            if (job != null) {
                // Cancellation only asks the old load to stop, and it comes before the reset.
                job.cancel(null)
            }
            do {
                val current = uiState.value
                val updated = current.copy(
                    cloudLibrary = CloudLibrary(true, false),
                    visibleCloudItems = emptyList(),
                    availableCloudProviders = emptyList(),
                    availableCloudTypes = emptyList(),
                    selectedCloudProviderId = null,
                    selectedCloudType = null,
                    resolvingCloudFileKey = null,
                    cloudLibrarySettingsVersion = current.cloudLibrarySettingsVersion + 1L
                )
            } while (!uiState.compareAndSet(current, updated))
        }
        else if (authResult.connectionKeys.isEmpty()) {
            val job: Job? = viewModel.cloudLoadJob
            if (job != null) {
                job.cancel(null)
            }
            do {
                val current = uiState.value
                val updated = current.copy(
                    cloudLibrary = CloudLibrary(true, true),
                    visibleCloudItems = emptyList(),
                    availableCloudProviders = emptyList(),
                    availableCloudTypes = emptyList(),
                    selectedCloudProviderId = null,
                    selectedCloudType = null,
                    resolvingCloudFileKey = null,
                    cloudLibrarySettingsVersion = current.cloudLibrarySettingsVersion + 1L
                )
            } while (!uiState.compareAndSet(current, updated))
        }
        else {
            val job: Job? = viewModel.cloudLoadJob
            if (job != null) {
                job.cancel(null)
            }
            do {
                val current = uiState.value
                val updated = current.copy(
                    cloudLibrary = CloudLibrary(false, true),
                    visibleCloudItems = emptyList(),
                    availableCloudProviders = emptyList(),
                    availableCloudTypes = emptyList(),
                    selectedCloudProviderId = null,
                    selectedCloudType = null,
                    resolvingCloudFileKey = null,
                    cloudLibrarySettingsVersion = current.cloudLibrarySettingsVersion + 1L
                )
            } while (!uiState.compareAndSet(current, updated))
        }
    }
}
