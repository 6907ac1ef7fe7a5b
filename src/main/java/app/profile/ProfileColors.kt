package app.profile

import app.ui.theme.AppColors

/** The profile dialogs' focused button colour (app.ui.ComposeLambdaHost kinds 9 to 11): the default palette's accent, as no line gives another. */
object ProfileColors {
    @JvmStatic
    val accent: Long get() = AppColors.Default.accent.value.toLong()
}
