package app.model

/** The subtitle look the subtitle preview shows (SectionContentLambda kind 5); no file reads a member. */
class SubtitleStyle
