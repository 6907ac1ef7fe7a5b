/*
 * Runs as a suspend block inside a coroutine scope and feeds changes from a lazy list state to a
 * SettingsCollector after debouncing them. Each call builds one collector from the remaining
 * constructor values. It then observes, through snapshotFlow, the value that TrackIndexSupplier
 * reads from the list state with the argument 4. A value reaches the collector only after it stays
 * unchanged for 240 ms. Because snapshotFlow never completes on its own, the call suspends until
 * the scope is cancelled.
 */
package app.home

import android.content.Context
import app.ui.detail.TrackIndexSupplier
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DebouncedSettingsCollector(
    private val value: LazyListState,
    private val topContent: MutableState<*>,
    private val hero: Boolean,
    private val heroHeightDp: Float,
    private val trailerEnabled: Float,
    private val bottomBarHeight: Float,
    private val startPadding: Float,
    private val bottomContentPadding: Boolean,
    private val other: androidx.compose.ui.unit.Density,
    private val heroContent: coil3.ImageLoader,
    private val heroPresentation: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector =
            SettingsCollector(
                topContent,
                hero,
                heroHeightDp,
                trailerEnabled,
                bottomBarHeight,
                startPadding,
                bottomContentPadding,
                other,
                heroContent,
                heroPresentation,
            )

        // distinctUntilChanged sits before debounce, so a repeated value is dropped before it can
        // restart the 240 ms timer.
        androidx.compose.runtime.snapshotFlow(TrackIndexSupplier(value, 4))
            .distinctUntilChanged()
            .debounce(240L)
            .collect(collector)
    }
}
