package app.tint

/** A chip's defaults, as LazyServiceFactory kind 14 makes them; nothing reads a member of it. */
class ChipDefaults
