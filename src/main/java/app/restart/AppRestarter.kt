package app.restart

/** Restarts the app; ServerSetupViewModel holds one. No caller uses a member yet. */
class AppRestarter
