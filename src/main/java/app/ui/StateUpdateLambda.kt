package app.ui

import app.library.ui.TraktListEditorState
import com.sysalin.tv.domain.model.LibraryListPrivacy

/** The list editor's privacy update (app.ui.FunctionReferenceAdapter kind 13, kind 9 here): sets [privacy]. */
class StateUpdateLambda(val privacy: LibraryListPrivacy, val kind: Int) : (TraktListEditorState) -> TraktListEditorState {
    override fun invoke(editor: TraktListEditorState): TraktListEditorState = editor.copy(privacy = privacy)
}
