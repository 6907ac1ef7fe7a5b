package app.ui.appicon

import com.sysalin.tv.domain.model.AppIconOption

/**
 * What the app icon picker shows: the icon now chosen, and whether the last change of icon failed
 * (the picker then says so in place of its usual subtitle).
 */
data class AppIconPickerState(
    val selected: AppIconOption,
    val changeFailed: Boolean,
)
