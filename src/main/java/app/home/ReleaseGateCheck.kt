/*
 * Latch that records once any addon has been counted and, on a later run, sets releaseTriggered a
 * single time when every condition holds.
 */
package app.home

import android.util.Log
import androidx.compose.runtime.MutableState

class ReleaseGateCheck(
    val allowRelease: Boolean,
    val catalogsReady: Boolean,
    val homeState: MutableState<HomeUiState>,
    val addonsSeen: MutableState<Boolean>,
    val releaseTriggered: MutableState<Boolean>,
    val cwResolved: MutableState<Boolean>,
) {
    fun run() {
        if (homeState.value.addonCount > 0) addonsSeen.value = true
        // For example, with the other conditions met, addonCount 0 releases even when catalogs are
        // not ready, while addonCount 3 waits for catalogsReady.
        if (!HomeGate.isReleased(releaseTriggered) && addonsSeen.value && !homeState.value.isLoading && cwResolved.value && allowRelease && (catalogsReady || homeState.value.addonCount == 0)) {

            val hasCw = cwResolved.value

            val cwCount = homeState.value.continueWatchingItems.size

            val addons = homeState.value.addonCount

            Log.d("HomeGate", "RELEASE: catalogs=$catalogsReady cwResolved=$hasCw cwItems=$cwCount addons=$addons")

            releaseTriggered.value = true
        }
    }
}
