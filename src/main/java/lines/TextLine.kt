package lines

/** One line of text; its own content sets its direction (ContentLambda2's directionalLineText reads [text]). */
class TextLine(val text: String)
