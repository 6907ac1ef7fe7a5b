package com.sysalin.tv.data.local

/**
 * The subtitle style a playback panel is drawn from (SubtitleStyleContent reads it and hands a changed copy on):
 * the text [size], [bold], the text [color] (ARGB, its alpha the opacity) and the [secondaryColor] (ARGB), drawn
 * only while [secondaryColorEnabled]. ComposeActionLambda kind 1 hands it on.
 */
data class PlaybackCallbackHolder(
    @JvmField val size: Int,
    @JvmField val bold: Boolean,
    @JvmField val color: Int,
    @JvmField val secondaryColorEnabled: Boolean,
    @JvmField val secondaryColor: Int,
) {
    /** Whether the panel was set up (app.ui.SwitchLambda2 kind 26); no line sets it. */
    val initialized: Boolean get() = false
}
