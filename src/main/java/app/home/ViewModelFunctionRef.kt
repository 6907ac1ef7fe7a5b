package app.home

import app.profile.ProfileViewModel

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the auth screen; no line calls it, so it holds its view model and kind. */
class ViewModelFunctionRef(val viewModel: ProfileViewModel, val kind: Int)
