package storage

/** Where a file browser's files come from (ComposeLambda kind 5); its callers read no member of it. */
class StorageSource
