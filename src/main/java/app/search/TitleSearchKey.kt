/*
 * Precomputes a title's word tokens and, for each word, a digit string of the same length.
 */
package app.search

class TitleSearchKey(
    val title: String,
    year: String,
    type: String,
    val index: Int,
) {
    val words: List<String> = DiscoverSearch.tokenize(title)
    val digitKeys: ArrayList<String> = ArrayList<String>(words.size).apply {
        for (s in words) {
            add(ArrayList<Char>(s.length).apply {
                for (i in s.indices) {
                    var c = s[i]
                    // Digits are kept as they are; any other character maps through letterToDigit,
                    // and becomes '1' when it has no entry.
                    if (!Character.isDigit(c)) {
                        c = DiscoverSearch.letterToDigit[c] ?: '1'
                    }
                    add(c)
                }
            }.joinToString(""))
        }
    }
}
