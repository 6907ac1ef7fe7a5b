package app.search

/**
 * Written from app.coroutines.SuspendTask kind 22 (a name of the project's own, in no file): a search for a query,
 * whose result becomes the task's result. No line shows where results come from, so it finds none.
 */
class SearchSession {
    companion object {
        suspend fun search(session: SearchSession, query: String, flag: Boolean): Any? = null
    }
}
