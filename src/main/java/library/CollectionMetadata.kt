package library

/**
 * A library entry that only carries a collection's metadata (PredicateLambda's last kind keeps the
 * entries that are not one). No entry type implements it yet, so every entry passes that check.
 */
interface CollectionMetadata
