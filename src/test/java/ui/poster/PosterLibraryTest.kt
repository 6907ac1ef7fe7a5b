package ui.poster

import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import org.junit.Assert.assertEquals
import org.junit.Test

/** The poster dialog's library button and list picker: what ends up in the library. */
class PosterLibraryTest {

    @Test
    fun theLibraryButtonNeedsATargetAndThePickerSavesAnyTickedList() {
        val options = LibraryViewModel()
        options.toggleLibrary(options.uiState.value)
        assertEquals(false, options.uiState.value.isInLibrary)
        val target = options.uiState.value.copy(target = MetaPreview(id = "tt1", type = ContentType.MOVIE, name = "One"))
        options.toggleLibrary(target)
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
