package app.catalog

/**
 * The shape a title's image block is drawn in (settings HeaderLambda hands it to ImageContent).
 * Worked out from its callers: no caller reads its members yet, so it holds none.
 */
class CatalogShape
