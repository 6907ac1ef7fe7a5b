package display.refresh

/** Whether the device [supported] a display feature and whether it is [enabled] (ScreenContentLambda3). */
data class DisplayState(
    val supported: Boolean,
    val enabled: Boolean,
)
