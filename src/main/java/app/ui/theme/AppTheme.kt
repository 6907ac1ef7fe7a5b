package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Reads the theme values in force at the call site. */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val focusBorder: FocusBorder
        @Composable
        @ReadOnlyComposable
        get() = LocalFocusBorder.current
}
