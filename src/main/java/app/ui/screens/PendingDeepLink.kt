package app.ui.screens

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.nav.DetailRouteArgs
import com.sysalin.tv.MainActivity
import deeplink.ContentLink
import io.sentry.config.parseDeepLink

/**
 * Opens the pending deep link once a layout has been chosen: a content link goes to the title's
 * detail screen. The link is left in the activity's flow, so the same link arriving again does not
 * open it a second time.
 */
fun openPendingDeepLink(
    hasChosenLayout: Boolean,
    activity: MainActivity,
    navController: NavHostController,
    context: Context,
    pendingDeepLink: State<String?>,
) {
    val link = pendingDeepLink.value ?: return
    if (!hasChosenLayout) return
    val target = parseDeepLink(link)
    if (target is ContentLink) {
        navController.navigate(DetailRouteArgs.create(target.id, target.type))
    }
}
