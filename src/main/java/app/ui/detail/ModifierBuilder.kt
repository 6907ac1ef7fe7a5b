package app.ui.detail

/** Seeded with a chain's content; each transform may replace it. */
class ModifierBuilder(var content: ContentRef?)
