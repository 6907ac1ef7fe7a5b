package com.sysalin.tv.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The library's sync merge: a fetched snapshot against the stored items. */
class LibrarySyncReducerTest {

    /**
     * Items saved after the snapshot stay (and are not doubled by it); the rest is the snapshot's, whose items keep
     * the preview stored for them, and a stored item the snapshot lacks is gone.
     */
    @Test
    fun theSnapshotReplacesOlderItemsKeepsNewerOnesAndTheStoredPreviews() {
        val one = MetaPreview("tt1", ContentType.MOVIE, name = "One")
        val current = listOf(
            SavedLibraryItem("tt5", "movie", 300),
            SavedLibraryItem("tt1", "movie", 100, one),
            SavedLibraryItem("tt2", "series", 50),
        )
        val fetched = listOf(LibraryItem("tt1", "movie"), LibraryItem("tt5", "movie"), LibraryItem("tt7", "series"))
        assertEquals(
            listOf(SavedLibraryItem("tt5", "movie", 300), SavedLibraryItem("tt1", "movie", 200, one), SavedLibraryItem("tt7", "series", 200)),
            LibrarySyncReducer.applySnapshot(current, fetched, 200).state,
        )
    }
}
