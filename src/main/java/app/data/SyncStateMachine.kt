package app.data

/** A sync run that data/SortComparator kind 0 orders by [sortKey], newest first (in no file: written with the one member called). */
class SyncStateMachine(@JvmField val sortKey: Long)
