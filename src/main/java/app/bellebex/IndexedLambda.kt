package app.bellebex

/** The kinds of resolver provider LocalBellebexResolver tells apart: the local torrent cache check. */
enum class IndexedLambda {
    LocalTorrentCacheCheck,
}
