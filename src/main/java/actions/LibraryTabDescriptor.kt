package actions

/** One tab of the Simkl library (SimklLibraryProjection.tabs); no caller reads its members yet. */
class LibraryTabDescriptor
