package app.ui.theme.bridge

import app.ui.theme.AppLayout

// Hands Java callers the Dp members of AppLayout as dp values: the Kotlin getters of Dp members have
// mangled JVM names that javac cannot call.

object AppLayoutBridge {
    @JvmStatic
    fun posterWidth(): Float = AppLayout.poster.width.value

    @JvmStatic
    fun posterHeight(): Float = AppLayout.poster.height.value
}
