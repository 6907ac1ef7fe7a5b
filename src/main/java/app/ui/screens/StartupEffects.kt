package app.ui.screens

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import deeplink.AddonInstallLink
import io.sentry.config.parseDeepLink
import kotlinx.coroutines.delay

/**
 * Installs the add-on of a pending add-on link. It runs before the essential setup check, so a
 * link that brings the missing add-on works on that screen too; content links wait for the graph
 * (openPendingDeepLink).
 */
suspend fun handlePendingDeepLink(
    showEssentialSetup: Boolean,
    hasChosenLayout: Boolean,
    context: Context,
    activity: MainActivity,
    pendingDeepLink: State<String?>,
) {
    val link = pendingDeepLink.value ?: return
    val target = parseDeepLink(link) as? AddonInstallLink ?: return
    activity.addonRepository.install(target.url)
        .onSuccess { Toast.makeText(context, R.string.addon_confirm_added, Toast.LENGTH_SHORT).show() }
        .onFailure { Log.w("DeepLink", "add-on install from link failed", it) }
}

/**
 * After a route change the focused node may have left with the old screen; the window's focus then
 * goes back to the compose view, so the D-pad keeps reaching the new screen.
 */
fun restoreRouteFocus(view: View, activeRoute: String?) {
    if (activeRoute != null && !view.hasFocus()) {
        view.requestFocus()
    }
}

/** A first BACK press counts for two seconds (the confirm-exit toast's time); then it lapses. */
suspend fun resetBackPress(backPressedOnce: MutableState<Boolean>) {
    if (!backPressedOnce.value) return
    delay(2000)
    backPressedOnce.value = false
}
