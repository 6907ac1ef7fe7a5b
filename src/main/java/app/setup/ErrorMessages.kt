package app.setup

/**
 * Worked out from its caller (the suspending signIn shows it as the account screen's error): the
 * failure's own message, else its class name.
 */
fun Throwable.toErrorMessage(): String = message ?: javaClass.simpleName
