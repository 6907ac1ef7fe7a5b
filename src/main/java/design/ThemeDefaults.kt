package design

/** LazyProvider kind 11's value; no line reads a member of it. */
class ThemeDefaults
