package com.lagradost.cloudstream3.utils

import app.library.ui.TraktListEditorState

/**
 * The list editor's text update (app.ui.FunctionReferenceAdapter kinds 11 and 12, handed to
 * LibraryViewModel.updateEditor): kind 4 sets the name to [value], kind 5 the description.
 */
class b_2(val value: String, val kind: Int) : (TraktListEditorState) -> TraktListEditorState {
    override fun invoke(editor: TraktListEditorState): TraktListEditorState =
        if (kind == 4) editor.copy(name = value) else editor.copy(description = value)
}
