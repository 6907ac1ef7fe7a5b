package app.privavia

/** What SnapshotRepository is: a store of PrivaVia sync state. No caller uses it by this type. */
interface AppStorage
