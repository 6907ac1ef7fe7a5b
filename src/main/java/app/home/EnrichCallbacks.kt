package app.home

/**
 * What the continue-watching enrichment (EnrichHomeItemsTask.enrichItems and the merges it starts) hands on
 * to each meta and TMDB look-up. Written from its uses: the first commit's files only pass it on and call no
 * member of it, so it has none.
 */
interface EnrichCallbacks
