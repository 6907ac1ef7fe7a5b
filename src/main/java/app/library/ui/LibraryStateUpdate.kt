/*
 * Applies one emitted setting to the UI state, and the variant decides which fields it touches.
 * Variant 0 sets the poster card width and corner radius from an Int pair. Variant 1 sets the
 * custom poster URL pattern. Any other variant sets the set of screens that have custom posters
 * enabled. Each variant retries a compare-and-set until the write lands, and keeps the current
 * state object unchanged when the value already matches.
 */
package app.library.ui

internal class LibraryStateUpdate(
    private val variant: Int,
    private val owner: LibraryViewModel,
) {
    fun invokeSuspend(value: Any) {
        when (variant) {
            0 -> {
                val (width, radius) = value as Pair<Int, Int>
                val uiState = owner.uiState
                var current: LibraryUiState
                var next: LibraryUiState
                do {
                    current = uiState.value
                    next = if (
                        current.posterCardWidthDp == width &&
                        current.posterCardCornerRadiusDp == radius
                    ) {
                        // Equal values keep the same instance, so the write changes nothing.
                        current
                    } else {
                        current.copy(
                            posterCardWidthDp = width,
                            posterCardCornerRadiusDp = radius,
                        )
                    }
                } while (!uiState.compareAndSet(current, next))
            }
            1 -> {
                val urlPattern = value as String
                val uiState = owner.uiState
                while (true) {
                    val current = uiState.value
                    val next = if (current.customPosterUrlPattern == urlPattern) {
                        current
                    } else {
                        // Unlike variant 0, these changes are passed through deriveState, so
                        // derived fields follow the new pattern.
                        owner.deriveState(current.copy(customPosterUrlPattern = urlPattern))
                    }
                    if (uiState.compareAndSet(current, next)) break
                }
            }
            else -> {
                val enabledScreens = value as Set<String>
                val uiState = owner.uiState
                while (true) {
                    val current = uiState.value
                    val next = if (current.customPosterEnabledScreens == enabledScreens) {
                        current
                    } else {
                        // Set equality here is by content, so a new set with the same screens
                        // causes no update.
                        owner.deriveState(current.copy(customPosterEnabledScreens = enabledScreens))
                    }
                    if (uiState.compareAndSet(current, next)) break
                }
            }
        }
    }
}
