package person

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.sysalin.tv.data.remote.api.TmdbPersonDetailsResponse
import components.StatusViews
import kotlinx.coroutines.flow.StateFlow

/** The person page's view model as the detail ScreenContentLambda's person kind reads it. */
interface PersonViewModel {
    /** The name the page was opened with, shown while the details load. */
    val personName: String
    val layoutPreferences: Any?
    val gridColumns: StateFlow<Int>
    fun retry()
}

/** The person page's load: under way, failed ([message]) or loaded ([detail], TMDB's person details). */
sealed class PersonUiState
object PersonLoading : PersonUiState()
data class PersonError(val message: String) : PersonUiState()
data class PersonLoaded(val detail: TmdbPersonDetailsResponse) : PersonUiState()

/** The person page's three states as explicit-composer callers draw them. */
object PersonContent {
    @JvmStatic
    fun loading(name: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(Modifier.padding(32.dp)) {
                Text(name, color = LocalAppColors.current.textPrimary)
                StatusViews.loadingIndicator(null, 0L, androidx.compose.runtime.currentComposer, 0, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @JvmStatic
    fun error(message: String, onRetry: Function0<Unit>, composer: Composer, changed: Int) =
        StatusViews.errorState(message, onRetry, null, composer, 0, 0)

    /**
     * The person's name and biography, its first four lines until a click on it expands it ([onExpandedChange] with
     * the other state); the credits, columns and item states are for the credits, which the details hold none of.
     */
    @JvmStatic
    fun details(detail: TmdbPersonDetailsResponse, expanded: Boolean, onExpandedChange: Function1<Any?, Unit>,
        onItemClick: Function3<Any?, Any?, Any?, Unit>, preferences: Any?, columns: Int, onItemState: Function1<Any?, Any?>,
        composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column(Modifier.padding(32.dp)) {
                Text(detail.name.orEmpty(), color = colors.textPrimary)
                val biography = detail.biography
                if (!biography.isNullOrBlank()) {
                    Surface(onClick = { onExpandedChange(!expanded) }) {
                        Text(biography, Modifier.padding(8.dp), color = colors.textSecondary, maxLines = if (expanded) Int.MAX_VALUE else 4)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
