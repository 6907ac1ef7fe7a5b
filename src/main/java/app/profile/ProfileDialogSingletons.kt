package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.richflix.tv.R

/** The focused colour of the profile edit menu's buttons (ProfileEditDialogContent), as a packed colour value. */
val focusedButtonColor: Long get() = AppColors.Default.focusBackground.value.toLong()

/**
 * The fixed labels of the profile edit menu's buttons (ProfileEditDialogContent; the PIN button's label changes).
 * The names are the menu file's; each label says what its button opens (the states the menu's caller hands it).
 * The first commit hides its texts, so they read the written profile strings.
 */
object ProfileDialogSingletons {
    val nameButtonContent: Function3<RowScope, Composer, Int, Unit> = Label(R.string.profile_name_label)
    val pinButtonContent: Function3<RowScope, Composer, Int, Unit> = Label(R.string.profile_color_label)
    val languageButtonContent: Function3<RowScope, Composer, Int, Unit> = Label(R.string.profile_background_label)
    val focusButtonContent: Function3<RowScope, Composer, Int, Unit> = Label(R.string.profile_copy_settings_action)
    val genresButtonContent: Function3<RowScope, Composer, Int, Unit> = Label(R.string.profile_remove_pin)
    val deleteButtonContent: Function3<RowScope, Composer, Int, Unit> = Label(R.string.profile_delete)

    private class Label(private val text: Int) : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            val body: @androidx.compose.runtime.Composable () -> Unit = {
                Text(androidx.compose.ui.res.stringResource(text))
            }
            @Suppress("UNCHECKED_CAST")
            (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
        }
    }
}
