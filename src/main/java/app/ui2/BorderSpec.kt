package app.ui2

/**
 * What JobResetCoroutine asks for a page (page 0 before and after it moves focus). Worked out from
 * its caller, the only line that names it: an interface with the one method called; nothing creates
 * one yet.
 */
fun interface BorderSpec {
    suspend fun load(page: Int)
}
