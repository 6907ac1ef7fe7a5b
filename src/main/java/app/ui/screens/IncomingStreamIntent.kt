package app.ui.screens

import android.content.Intent
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.coroutineScope

/**
 * Opens a stream intent that arrived while the app was running, with the same extras and the same
 * launcher as the first launch's: a missing season or episode reads as -1 and becomes null.
 */
suspend fun handleIncomingIntent(
    hasChosenLayout: Boolean,
    activity: MainActivity,
    navController: NavHostController,
    pendingIntent: State<Intent?>,
) = coroutineScope {
    val intent = pendingIntent.value ?: return@coroutineScope
    PlaybackLauncher(
        intent.getStringExtra("contentId"), intent.getStringExtra("contentType"), hasChosenLayout,
        intent.getStringExtra("launchMode"), intent.getStringExtra("videoId"), intent.getStringExtra("name"),
        navController, intent.getStringExtra("poster"), intent.getStringExtra("backdrop"),
        intent.getStringExtra("logo"), intent.getIntExtra("season", -1).takeIf { it >= 0 },
        intent.getIntExtra("episode", -1).takeIf { it >= 0 }, intent.getStringExtra("episodeTitle"),
    )(this)
}
