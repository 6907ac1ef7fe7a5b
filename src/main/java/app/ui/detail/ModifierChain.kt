package app.ui.detail

/** Content and the transforms still to run on it (TaskRunner's case 22 runs them and keeps the result). */
class ModifierChain(var content: ContentRef?, val transforms: List<(ModifierBuilder) -> Unit>)
