package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * The item content that app.ui.screens.FlagLambda kind 1 lays out six times, holding FlagLambda's
 * [flag]. Nothing in the code says what an item shows, so it shows nothing.
 */
class DebugViewModel(val flag: Boolean) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Unit
}
