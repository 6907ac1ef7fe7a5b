package settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import kotlinx.coroutines.flow.MutableStateFlow

/** The episode section of the layout settings as its rows read it (the detail ScreenContentLambda kind 8). */
data class LayoutSettingsUiState(
    val episodeOptionsOverlayStyle: EpisodeOptionsOverlayStyle = EpisodeOptionsOverlayStyle.NONE,
    val blurUnwatched: Boolean = false,
    val episodeRatingsVisibility: DetailImdbRatingsVisibility = DetailImdbRatingsVisibility.SHOW,
    val autoplayTrailers: Boolean = false,
    val trailerDelaySeconds: Int = 3,
    val showTrailerButton: Boolean = true,
    val preferExternalMeta: Boolean = false,
    val showFullReleaseDate: Boolean = false,
)

/** Holds [LayoutSettingsUiState]; its rows' toggles and the delay slider write it. */
class LayoutSettingsViewModel {
    val uiState = MutableStateFlow(LayoutSettingsUiState())
}

/** A layout toggle row's click: flips the setting its [kind] names (18 trailer button ... 22 autoplay trailers). */
class LayoutToggleAction(val viewModel: LayoutSettingsViewModel, val uiState: State<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val s = viewModel.uiState.value
        viewModel.uiState.value = when (kind) {
            18 -> s.copy(showTrailerButton = !s.showTrailerButton)
            19 -> s.copy(preferExternalMeta = !s.preferExternalMeta)
            20 -> s.copy(showFullReleaseDate = !s.showFullReleaseDate)
            21 -> s.copy(blurUnwatched = !s.blurUnwatched)
            else -> s.copy(autoplayTrailers = !s.autoplayTrailers)
        }
    }
}

/** The trailer delay slider's change (kind 8): the seconds it hands in. */
class LayoutValueAction(val viewModel: LayoutSettingsViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.uiState.value = viewModel.uiState.value.copy(trailerDelaySeconds = (value as Number).toInt())
    }
}

/**
 * A settings row's click or focus over a captured holder: kinds 7 and 13 open their dialog (true); the others are
 * focus handlers that mark their row (the kind) as the focused one.
 */
class SettingsStateAction(val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 7 || kind == 13) true else kind
    }
}

/**
 * Kind 28 flips the captured switch, kind 3 (the header of a selected set) clears the selection, kind 29 marks its
 * row (the kind) as the focused one.
 */
class SettingsStateToggle(val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            28 -> !(state.value as Boolean)
            3 -> emptySet<Any?>()
            else -> kind
        }
    }
}

/** One choice of a settings choice list (kind 7 keys its row by [ordinal]). */
interface SettingsChoice {
    val ordinal: Int
}

/** A settings group's controller (kind 5 hands it to its list content); no member of it is read. */
interface SettingsGroupController

/** Key handlers a text field takes: [passThrough] leaves every key to the field. */
object KeyHandlers {
    @JvmField
    val passThrough: (androidx.compose.ui.input.key.KeyEvent) -> Boolean = { false }
}

/** A text field's Done (kind 2): hides the software keyboard it captures. */
class KeyboardAction(val controller: androidx.compose.ui.platform.SoftwareKeyboardController, val kind: Int) :
    (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.text.KeyboardActionScope) {
        controller.hide()
    }
}
