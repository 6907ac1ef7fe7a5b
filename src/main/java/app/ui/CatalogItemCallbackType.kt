package app.ui

/** A catalog item handed whole to its callback (ClickDispatcher kind 1); callers read no member of it. */
class CatalogItemCallbackType
