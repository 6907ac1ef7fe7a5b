package app.ui

/**
 * The state ContentLambda hands to SettingsComponents.SettingsContent. Nothing in the code reads a member of it.
 */
class LoginScreenState
