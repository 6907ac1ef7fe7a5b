package app.ui.detail

/** The content a ModifierChain resolves to. */
class ContentRef
