package app.restart

import android.content.Context
import android.content.Intent
import android.os.Process
import javax.inject.Inject

/**
 * Restarts the app; ServerSetupViewModel holds one. A stored server is read once, at the start, so the app starts
 * its launcher activity again in a new task and ends its own process.
 */
class AppRestarter @Inject constructor() {
    fun restart(context: Context) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        Process.killProcess(Process.myPid())
    }
}
