package common

/** [entries] when [selected], else none: WatchProgressFilterLambda (kind 0) hands it a record map and a flag; written from that one use. */
fun <K, V> selectEntries(entries: Map<K, V>, selected: Boolean): Map<K, V> = if (selected) entries else emptyMap()
