package headers

/**
 * The header item a title's image block shows (settings HeaderLambda hands it to ImageContent).
 * Worked out from its callers: no caller reads its members yet, so it holds none.
 */
class HeaderItem
