package app.counter

/**
 * Names in no file, written from androidx.lifecycle.r_2 kind 16 alone (a [RecentEntry] no newer than another
 * entry): an entry with a [version]. No file builds one.
 */
open class LibraryEntry2(val version: Int)

class RecentEntry(version: Int) : LibraryEntry2(version)
