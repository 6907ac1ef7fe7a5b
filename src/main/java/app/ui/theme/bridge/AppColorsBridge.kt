/*
 * Each call reads one colour role from the AppColors passed in and returns that Color's packed
 * value, an unsigned 64-bit number, as a signed Long with the same bits. The object keeps no
 * state, so calls can come in any order, and each result comes from the instance given.
 */
package app.ui.theme.bridge

import app.ui.theme.AppColors

// Hands Java callers the colour roles of AppColors as raw Color values: the Kotlin getters of
// Color members have mangled JVM names (getAccent-0d7_KjU) that javac cannot call.

object AppColorsBridge {
    /**
     * toLong() keeps every bit of the ULong, so a colour whose top bit is set comes out negative;
     * treat the result as a bit pattern, not a quantity.
     */
    @JvmStatic
    fun background(colors: AppColors): Long = colors.background.value.toLong()

    @JvmStatic
    fun onBackground(colors: AppColors): Long = colors.onBackground.value.toLong()

    @JvmStatic
    fun surface(colors: AppColors): Long = colors.surface.value.toLong()

    @JvmStatic
    fun surfaceVariant(colors: AppColors): Long = colors.surfaceVariant.value.toLong()

    @JvmStatic
    fun surfaceFocused(colors: AppColors): Long = colors.surfaceFocused.value.toLong()

    @JvmStatic
    fun onSurface(colors: AppColors): Long = colors.onSurface.value.toLong()

    @JvmStatic
    fun backgroundCard(colors: AppColors): Long = colors.backgroundCard.value.toLong()

    @JvmStatic
    fun backgroundElevated(colors: AppColors): Long = colors.backgroundElevated.value.toLong()

    @JvmStatic
    fun accent(colors: AppColors): Long = colors.accent.value.toLong()

    /**
     * ColorFill in app.ui2 takes a Long of exactly this form and turns it back into a Color with
     * toULong(), so these results can be passed to it unchanged.
     */
    @JvmStatic
    fun accentFocused(colors: AppColors): Long = colors.accentFocused.value.toLong()

    @JvmStatic
    fun onAccent(colors: AppColors): Long = colors.onAccent.value.toLong()

    @JvmStatic
    fun onAccentFocused(colors: AppColors): Long = colors.onAccentFocused.value.toLong()

    @JvmStatic
    fun secondary(colors: AppColors): Long = colors.secondary.value.toLong()

    @JvmStatic
    fun textPrimary(colors: AppColors): Long = colors.textPrimary.value.toLong()

    @JvmStatic
    fun textSecondary(colors: AppColors): Long = colors.textSecondary.value.toLong()

    @JvmStatic
    fun textTertiary(colors: AppColors): Long = colors.textTertiary.value.toLong()

    @JvmStatic
    fun focusBackground(colors: AppColors): Long = colors.focusBackground.value.toLong()

    @JvmStatic
    fun onFocusBackground(colors: AppColors): Long = colors.onFocusBackground.value.toLong()

    /**
     * Returns only the colour; FocusBorderBridge.stroke is the separate route for a whole focus
     * BorderStroke.
     */
    @JvmStatic
    fun focusBorder(colors: AppColors): Long = colors.focusBorder.value.toLong()

    @JvmStatic
    fun selectedContainer(colors: AppColors): Long = colors.selectedContainer.value.toLong()

    @JvmStatic
    fun border(colors: AppColors): Long = colors.border.value.toLong()

    @JvmStatic
    fun divider(colors: AppColors): Long = colors.divider.value.toLong()

    @JvmStatic
    fun iconTint(colors: AppColors): Long = colors.iconTint.value.toLong()

    @JvmStatic
    fun error(colors: AppColors): Long = colors.error.value.toLong()

    @JvmStatic
    fun success(colors: AppColors): Long = colors.success.value.toLong()

    @JvmStatic
    fun warning(colors: AppColors): Long = colors.warning.value.toLong()

    /**
     * As with every getter here, the AppColors argument must be non-null; a Java null fails
     * Kotlin's parameter check before any colour is read.
     */
    @JvmStatic
    fun disabled(colors: AppColors): Long = colors.disabled.value.toLong()
}
