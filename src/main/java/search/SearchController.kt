package search

/** What the search field's done key calls (ComposeLambda kind 18). */
interface SearchController {
    fun submit()
}
