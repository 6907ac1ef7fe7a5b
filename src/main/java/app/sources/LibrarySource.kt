package app.sources

/** A source of library items, as data's TransformingFlow (kind 17) takes it; its callers use no member. */
interface LibrarySource
