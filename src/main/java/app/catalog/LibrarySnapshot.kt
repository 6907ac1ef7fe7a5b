package app.catalog

/**
 * Snapshot of the whole library: the list tabs, the entries of each list,
 * all entries and the list membership of each content item.
 */
data class LibrarySnapshot(
    val listTabs: List<Any?> = emptyList(),
    val entriesByList: Map<Any?, Any?> = emptyMap(),
    val allEntries: List<Any?> = emptyList(),
    val membershipByContent: Map<Any?, Any?> = emptyMap(),
    val updatedAtMs: Long = 0L,
) {
    /**
     * Prints under the name Snapshot and lists every field; updatedAtMs reads 0 when the default
     * was kept.
     */
    override fun toString(): String =
        "Snapshot(listTabs=$listTabs, entriesByList=$entriesByList, allEntries=$allEntries, " +
            "membershipByContent=$membershipByContent, updatedAtMs=$updatedAtMs)"
}
