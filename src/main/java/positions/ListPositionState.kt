package positions

import com.sysalin.tv.domain.model.LibrarySourceMode

/** The profile and library source a manage-lists session was opened for. */
data class ListPositionState(
    val profileId: Int,
    val sourceMode: LibrarySourceMode,
)
