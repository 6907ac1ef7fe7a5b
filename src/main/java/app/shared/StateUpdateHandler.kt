package app.shared

/** Keeps whether a part holds focus (SearchScreenContent's T9 panel, kind 29): the search field's [app.search.FocusStateUpdater]. */
typealias StateUpdateHandler = app.search.FocusStateUpdater
