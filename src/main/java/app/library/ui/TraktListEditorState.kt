package app.library.ui

import com.sysalin.tv.domain.model.LibraryListPrivacy

/** The open list editor: [listKey] is null while creating a list. */
data class TraktListEditorState(
    val action: EditorAction,
    val listKey: String?,
    val name: String,
    val description: String,
    val privacy: LibraryListPrivacy,
) {
    /** Whether the list takes a description (app.ui.FunctionReferenceAdapter kind 12); no line limits it, so always. */
    val supportsDescription: Boolean get() = true

    /** The privacy values the editor offers (kind 13); no line limits them, so every one. */
    val privacyOptions: List<LibraryListPrivacy> get() = LibraryListPrivacy.entries
}
