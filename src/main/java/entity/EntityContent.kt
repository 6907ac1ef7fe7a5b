package entity

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

/**
 * A loaded TMDB entity's page (the detail ScreenContentLambda kind 15): its [title]. No file holds an entity's model,
 * so its titles, their watched and saved marks and the callbacks have nothing to draw from.
 */
object EntityContent {
    @JvmStatic
    fun grid(entity: Any?, title: String, watched: Set<*>, saved: Set<*>, columns: Int, onItemClick: Function3<Any?, Any?, Any?, Unit>,
        onSelect: Function1<Any?, Unit>, onToggle: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Text(title, Modifier.padding(32.dp), color = LocalAppColors.current.textPrimary) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
