/*
 * Pairs a title search key with an integer rank and a double score.
 */
package app.search

class RankedEntry(
    val entry: TitleSearchKey,
    val rank: Int,
    val score: Double,
)
