package ui.poster

import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The poster dialog's library button and list picker: what ends up in the library. */
@RunWith(RobolectricTestRunner::class)
class PosterLibraryTest {

    @Test
    fun theLibraryButtonNeedsATargetAndThePickerSavesAnyTickedList() {
        val home = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[HomeViewModel::class.java]
        val options = LibraryViewModel(home.libraryRepository, home.watchProgressRepository).apply { bindScope(MainScope()) }
        options.toggleLibrary(options.uiState.value)
        assertEquals(false, options.uiState.value.isInLibrary)
        // The save waits for the stores' first answer (the watched state set here gives way to it): a DataStore
        // collector that starts reading while a write is in flight can miss that write.
        options.uiState.value = options.uiState.value.copy(target = MetaPreview(id = "tt1", type = ContentType.MOVIE, name = "One"), isWatched = true)
        awaitUntil { !options.uiState.value.isWatched }
        options.toggleLibrary(options.uiState.value)
        awaitUntil { options.uiState.value.isInLibrary }
        assertEquals(true, options.uiState.value.isInLibrary)

        options.uiState.value = options.uiState.value.copy(listPickerActive = true, listPickerMembership = mapOf("local" to true, "watchlist" to false))
        options.toggleListMembership("local")
        options.toggleListMembership("watchlist")
        options.toggleListMembership("watchlist")
        options.saveListPicker()
        assertEquals(false to false, options.uiState.value.isInLibrary to options.uiState.value.listPickerActive)
        options.toggleListMembership("favourites")
        options.saveListPicker()
        assertEquals(true, options.uiState.value.isInLibrary)
    }
}
