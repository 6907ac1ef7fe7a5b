package app.ui.settings

/** The layout settings the detail-page layout section hands to its rows (SectionContentLambda kind 4); no file reads a member. */
class LayoutSettingsState
