package app.home

/**
 * Mirrors the continue-watching enabled flag onto the view model and clears
 * the tracked entries when it is turned off.
 */
class ContinueWatchingFlagSetter(private val repository: HomeViewModel) {
    suspend operator fun invoke(enabling: Boolean) {
        repository.continueWatchingEnabled = enabling
        if (!enabling) {
            // Entries are cleared only on disabling; enabling leaves them untouched.
            repository.continueWatchingEntries.clear()
        }
    }
}
