package app.ui.theme.bridge

import app.ui.theme.AppRadius

// Hands Java callers the Dp members of AppRadius as dp values: the Kotlin getters of Dp members have
// mangled JVM names (getSmall-D9Ej5fM) that javac cannot call.

object AppRadiusBridge {
    @JvmStatic
    fun small(): Float = AppRadius.small.value

    @JvmStatic
    fun medium(): Float = AppRadius.medium.value

    @JvmStatic
    fun item(): Float = AppRadius.item.value

    @JvmStatic
    fun button(): Float = AppRadius.button.value

    @JvmStatic
    fun card(): Float = AppRadius.card.value

    @JvmStatic
    fun panel(): Float = AppRadius.panel.value

    @JvmStatic
    fun dialog(): Float = AppRadius.dialog.value

    @JvmStatic
    fun sheet(): Float = AppRadius.sheet.value

    @JvmStatic
    fun pill(): Float = AppRadius.pill.value
}
