// Stand-in for com.lagradost.cloudstream3.AcraApplication (cloudstream3 plugin library, not served by
// any registry). Written from the callers: SysalinApplication hands it the application context and
// MainActivity hands it the current activity (and null when that activity is destroyed), so that the
// plugin runtime can reach them.
package com.lagradost.cloudstream3

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

class AcraApplication {
    companion object {
        private var contextRef: WeakReference<Context>? = null
        private var activityRef: WeakReference<Activity>? = null

        /** The context last handed over, or null before that. */
        @JvmStatic
        val context: Context?
            get() = contextRef?.get()

        /** The activity last handed over, or null when none is live. */
        @JvmStatic
        val activity: Activity?
            get() = activityRef?.get()

        @JvmStatic
        fun setContext(context: Context) {
            contextRef = WeakReference(context)
        }

        @JvmStatic
        fun setActivity(activity: Activity?) {
            activityRef = activity?.let { WeakReference(it) }
        }
    }
}
