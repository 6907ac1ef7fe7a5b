package storage

/** A file a file browser lists (ComposeLambda kind 5); its callers read no member of it. */
class StorageFile
