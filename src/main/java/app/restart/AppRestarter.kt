package app.restart

import javax.inject.Inject

/** Restarts the app; ServerSetupViewModel holds one. No caller uses a member yet. */
class AppRestarter @Inject constructor()
