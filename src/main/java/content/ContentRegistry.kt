package content

/** Looks content up by its key (app.ui.MultiCaseMapper kind 7); written from that use, with only the member called. */
interface ContentRegistry {
    fun lookup(key: String): Any?
}
