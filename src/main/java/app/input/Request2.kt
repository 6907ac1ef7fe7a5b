package app.input

/**
 * The request the search page's body and its retry hand on (CatalogScreenContent, RetryLaunchAction); no line reads
 * a member of it or makes one, so it holds nothing.
 */
class Request2
