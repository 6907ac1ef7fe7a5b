package app.library.ui

import com.sysalin.tv.domain.model.LibraryListPrivacy

/** The open list editor: [listKey] is null while creating a list. */
data class TraktListEditorState(
    val action: EditorAction,
    val listKey: String?,
    val name: String,
    val description: String,
    val privacy: LibraryListPrivacy,
)
