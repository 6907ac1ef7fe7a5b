/*
 * Writes preference values straight into the activity's layout data store, then polls the detail
 * view model until its UI state carries both values as enums. The activity is fully set up before
 * the store is edited, so the state must follow a later change, not just an initial read.
 */
package app.ui.detail

import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The layout store's stored IMDb ratings and episode overlay choices reach the detail page's state (SteppedFlow, ImdbVisibilityUpdater). */
@RunWith(RobolectricTestRunner::class)
class DetailLayoutChoicesTest {

    @Test
    fun theStoredChoicesReachTheDetailState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("itemId", "tt7").putExtra("itemType", "series")).setup().get()
        val store = activity.layoutPreferenceDataStore
        runBlocking {
            store.dataStore.edit {
                // Both choices are stored as plain enum constant names, and the state side maps
                // them back to DetailImdbRatingsVisibility and EpisodeOptionsOverlayStyle.
                it[store.detailImdbRatingsVisibilityKey] = "HIDE_UNWATCHED"
                it[store.episodeOptionsOverlayStyleKey] = "ARTWORK"
            }
        }
        val detail = ViewModelProvider(activity)[DetailViewModel::class.java]
        // Polled rather than asserted once because the change reaches uiState asynchronously; both
        // fields must match in the same state snapshot.
        awaitUntil {
            detail.uiState.value.detailImdbRatingsVisibility == DetailImdbRatingsVisibility.HIDE_UNWATCHED &&
                detail.uiState.value.episodeOptionsOverlayStyle == EpisodeOptionsOverlayStyle.ARTWORK
        }
    }
}
