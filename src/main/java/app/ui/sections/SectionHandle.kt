package app.ui.sections

/** What GroupedItemsContent is handed for each of its four sections (MultiActionLambda kind 1); no line reads one. */
class SectionHandle
