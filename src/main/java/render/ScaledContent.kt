package render

/** What a draw callback draws (app.ui.MultiCaseMapper kind 16 hands its [source] to c7.a_2.H); written from that use. */
class ScaledContent(val source: Any?)
