package app.library.ui

import androidx.compose.runtime.Composer

/** The list editor's field labels (PersonDetailContent variant 0): no file words them, so the fields show none. */
object LibraryListLabels {
    val nameLabel: Function2<Composer, Int, Unit>? = null
    val descriptionLabel: Function2<Composer, Int, Unit>? = null
}
