package app.ui

/** An item handed whole to a selection callback (ClickDispatcher kind 3); callers read no member of it. */
class SelectableItem
