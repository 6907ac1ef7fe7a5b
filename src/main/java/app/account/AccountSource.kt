package app.account

/** An account a profile is taken from, as app.ui.ComposeLambdaHost kind 10 hands it to its confirm; no line reads a member. */
interface AccountSource
