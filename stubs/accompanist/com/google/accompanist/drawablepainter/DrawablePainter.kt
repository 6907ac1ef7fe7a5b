package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for accompanist's drawable painter (com.google.accompanist:accompanist-drawablepainter, which this build
 * does not carry), as far as app.textinput.ActionSupplier kind 6 reaches it: that kind builds the painter's drawable
 * callback. No file makes a painter, so it holds only its drawable and the callback, which runs the drawable's
 * scheduled frames on the main thread.
 */
class DrawablePainter(val drawable: Drawable) {
    inner class Callback : Drawable.Callback {
        private val handler = Handler(Looper.getMainLooper())

        override fun invalidateDrawable(who: Drawable) {}

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            handler.postAtTime(what, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            handler.removeCallbacks(what)
        }
    }
}
