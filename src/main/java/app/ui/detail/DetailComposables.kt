package app.ui.detail

import androidx.compose.runtime.Composer

/** Detail-page parts that merged first-commit lambdas re-invoke with the composer they are given. */
object DetailComposables {
    /**
     * The parameterless content that CollectionViewModel kind 0 (its restart lambda) draws again. Worked
     * out from that caller alone: no file holds what it shows, so it shows nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun detailContent(changed: Int, composer: Composer) {
    }
}
