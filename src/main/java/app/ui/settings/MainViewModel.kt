package app.ui.settings

/**
 * The view model a settings container is drawn for (DispatchLambda kind 1 hands it to
 * CardAction.SettingsContainer). Worked out from its callers: no caller reads its members yet, so
 * it holds none.
 */
class MainViewModel
