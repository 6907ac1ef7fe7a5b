package app.setup

import io.github.jan.supabase.exceptions.RestException

/**
 * Worked out from its caller (the suspending signIn shows it as the account screen's error): a server's refusal
 * shows the reason the server gave (the library's message adds the request: its address and headers), else the
 * failure's own message, else its class name.
 */
fun Throwable.toErrorMessage(): String = (this as? RestException)?.description ?: message ?: javaClass.simpleName
