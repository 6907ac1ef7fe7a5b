package app.network

import com.sysalin.tv.domain.model.LibraryListTab

/**
 * Process-wide values the home screen keeps between compositions: the current library source
 * (cleared when the layout is not MODERN) and the last non-blank one set.
 */
object LibrarySourceMapper {
    @JvmStatic
    var source: String? = null

    @JvmStatic
    var lastNonBlank: String? = null

    /**
     * The list picker's ticks: the local library first, then each list tab by its key, ticked as
     * [membership] says and unticked when it names no tick.
     */
    @JvmStatic
    fun toMembership(tabs: List<LibraryListTab>, membership: Map<String, Boolean>): Map<String, Boolean> =
        (listOf("local") + tabs.map { it.key }).associateWith { membership[it] ?: false }
}
