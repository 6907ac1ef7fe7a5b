package app.ui.settings

/**
 * The state of a title's image block (HeaderLambda hands it to ImageContent). Worked out from its
 * callers: no caller reads its members yet, so it holds none.
 */
class ImageContentState
