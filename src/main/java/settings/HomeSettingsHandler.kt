package settings

import app.ui.settings.HomeSettingsViewModel

/**
 * What the home settings' configuration servers are handed for a change (app.player.ServerActionRef kinds 2 and 3
 * build it, kind 14 for the stream badge server, 13 for the custom poster one). It is in no file and no line calls
 * it, so it holds only what it is built with.
 */
class HomeSettingsHandler(val viewModel: HomeSettingsViewModel, val kind: Int)
