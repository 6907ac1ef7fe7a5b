package search

/**
 * The search screen's shared composable pieces, as their callers name them (an object, as Kotlin
 * callers read its members through the object).
 */
object SearchComposables {
    /**
     * The loading row that settings DispatchLambda kind 2 re-invokes: a modifier, a flag and the
     * row's content. No such row is in the sources yet, so it shows nothing. Its Java caller passes
     * one changed word and the defaults mask, so it takes the composer itself.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SkeletonRow(
        modifier: androidx.compose.ui.Modifier,
        flag: Boolean,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
    }

    /** The search list's loading item (ComposeLambda's last kind). */
    val loading: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
        { androidx.tv.material3.Text(androidx.compose.ui.res.stringResource(com.richflix.tv.R.string.discover_loading)) }

    /** The search list's item when nothing was found: nothing. */
    val empty: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {}
}
