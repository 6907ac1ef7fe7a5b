package app.ui.settings

/** One section of a switcher whose content slides by section order; [key] is the state it is shown for. */
class SectionItem(val key: Any?)
