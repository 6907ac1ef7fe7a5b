package app.search

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Local keyword search over catalog titles, with a phone-keypad letter-to-digit map for keypad input.
 */
object DiscoverSearch {
    private val results = MutableStateFlow<List<TitleSearchKey>>(emptyList())

    /** The loaded catalog entries. */
    val catalog: StateFlow<List<TitleSearchKey>> = results

    /**
     * Volatile so a call on another thread sees the current loading flag.
     */
    @Volatile
    private var refreshing = false

    /** Phone-keypad digit for each lowercase letter. */
    val letterToDigit: Map<Char, Char> = mapOf(
        'a' to '2', 'b' to '2', 'c' to '2',
        'd' to '3', 'e' to '3', 'f' to '3',
        'g' to '4', 'h' to '4', 'i' to '4',
        'j' to '5', 'k' to '5', 'l' to '5',
        'm' to '6', 'n' to '6', 'o' to '6',
        'p' to '7', 'q' to '7', 'r' to '7', 's' to '7',
        't' to '8', 'u' to '8', 'v' to '8',
        'w' to '9', 'x' to '9', 'y' to '9', 'z' to '9',
    )

    /** Loads the catalog once; returns at once while it is loading or already loaded. */
    suspend fun refreshCatalog(context: Context) {
        // An empty load leaves the catalog empty, so the next call loads again.
        if (refreshing || results.value.isNotEmpty()) return
        refreshing = true
        try {
            // The load runs on the IO dispatcher, off the caller's thread.
            results.value = withContext(Dispatchers.IO) {
                DiscoverCatalogLoader.load(context)
            }
        } finally {
            refreshing = false
        }
    }

    /**
     * Adds [entry] to [out] when the query words are prefixes of consecutive title tokens.
     * A match at the first token weighs 1.0, a later one 0.25.
     */
    fun matchEntry(query: List<String>, out: MutableList<RankedEntry>, entry: TitleSearchKey, weight: Double) {
        val tokens = entry.digitKeys
        // Last token index where the query can still start; e.g. 5 tokens and 2 words give starts
        // 0 to 3.
        val lastStart = tokens.size - query.size
        // A query with more words than the title never matches.
        if (lastStart < 0) return
        var start = 0
        while (true) {
            var matched = true
            for (i in query.indices) {
                if (!tokens[start + i].startsWith(query[i])) {
                    matched = false
                    break
                }
            }
            if (matched) {
                val positionWeight = if (start == 0) 1.0 else 0.25
                // Score is the entry's index (at least 1) times position weight times weight; e.g. index 3,
                // later match, weight 2.0 gives 1.5.
                out += RankedEntry(entry, start, entry.index.coerceAtLeast(1) * positionWeight * weight)
                // Only the first matching start is recorded, so one entry is added at most.
                return
            }
            if (start == lastStart) return
            start++
        }
    }

    /** Splits a title into lowercase alphanumeric words, dropping apostrophes. */
    fun tokenize(title: String): List<String> =
        title.lowercase(Locale.ROOT)
            .split(Regex("[^a-z0-9']+"))
            .map { it.replace("'", "") }
            .filter { it.isNotEmpty() }
}
