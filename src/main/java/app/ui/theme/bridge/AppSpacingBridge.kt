/*
 * Each call reads one spacing constant of AppSpacing and returns its Dp value, the bare number of
 * dp as a Float, with no conversion to pixels. The calls take no arguments and do not depend on
 * each other.
 */
package app.ui.theme.bridge

import app.ui.theme.AppSpacing

// Hands Java callers the Dp members of AppSpacing as dp values: the Kotlin getters of Dp members have
// mangled JVM names (getSmall-D9Ej5fM) that javac cannot call.

object AppSpacingBridge {
    @JvmStatic
    fun hairline(): Float = AppSpacing.hairline.value

    @JvmStatic
    fun tiny(): Float = AppSpacing.tiny.value

    @JvmStatic
    fun extraSmall(): Float = AppSpacing.extraSmall.value

    @JvmStatic
    fun small(): Float = AppSpacing.small.value

    @JvmStatic
    fun medium(): Float = AppSpacing.medium.value

    @JvmStatic
    fun large(): Float = AppSpacing.large.value

    @JvmStatic
    fun extraLarge(): Float = AppSpacing.extraLarge.value

    @JvmStatic
    fun huge(): Float = AppSpacing.huge.value

    @JvmStatic
    fun section(): Float = AppSpacing.section.value

    @JvmStatic
    fun borderWidth(): Float = AppSpacing.borderWidth.value

    /**
     * FocusBorderBridge.stroke takes its width in this same dp Float form and wraps it back in Dp,
     * so this result can be handed to it as is.
     */
    @JvmStatic
    fun focusBorderWidth(): Float = AppSpacing.focusBorderWidth.value

    @JvmStatic
    fun itemGap(): Float = AppSpacing.itemGap.value

    @JvmStatic
    fun sectionGap(): Float = AppSpacing.sectionGap.value

    @JvmStatic
    fun contentPadding(): Float = AppSpacing.contentPadding.value

    @JvmStatic
    fun screenPadding(): Float = AppSpacing.screenPadding.value

    @JvmStatic
    fun toastTop(): Float = AppSpacing.toastTop.value

    @JvmStatic
    fun verticalPadding(): Float = AppSpacing.verticalPadding.value

    @JvmStatic
    fun titleGap(): Float = AppSpacing.titleGap.value

    @JvmStatic
    fun listTopPadding(): Float = AppSpacing.listTopPadding.value

    /**
     * SkeletonBlock likewise takes dp as Floats and reapplies .dp, so a value from here passed
     * there gives the same size.
     */
    @JvmStatic
    fun compactPadding(): Float = AppSpacing.compactPadding.value
}
