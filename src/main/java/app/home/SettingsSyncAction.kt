/*
 * Applies one update chosen by caseIndex: it clears or sets the shared LibrarySourceMapper source,
 * or writes true or false into a boolean state. Each case casts state.value to the type it
 * expects, so the state passed in must match the index.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.network.LibrarySourceMapper
import com.sysalin.tv.domain.model.HomeLayout

internal class SettingsSyncAction(
    private val caseIndex: Int,
    private val state: MutableState<Any?>,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // The source is cleared only for layouts other than MODERN, and a MODERN layout
                // leaves it untouched.
                if ((state.value as HomeUiState).homeLayout != HomeLayout.MODERN) {
                    LibrarySourceMapper.source = null
                }
            }
            1 -> {
                // A null value changes nothing, while an empty or blank string still becomes the
                // source.
                val source = state.value as String?
                if (source != null) {
                    LibrarySourceMapper.source = source
                    // Only a non-blank value is remembered as the last usable one
                    if (source.isNotBlank()) {
                        LibrarySourceMapper.lastNonBlank = source
                    }
                }
            }
            2 -> {
                state.value = true
            }
            3 -> {
                state.value = false
            }
            else -> {
                state.value = false
            }
        }
    }
}
