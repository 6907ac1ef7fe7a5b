package app.player

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.port
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom

/**
 * One function object serves several roles. kind picks the branch and sets the type input is cast
 * to, so a kind paired with the wrong input type throws ClassCastException.
 */
class RequestBuilderAction(val text: String?, val kind: Int, val callback: Function1<Any?, Unit>?) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 pass text to callback only when the focus check passes and text is
            // non-null. They always return Unit.
            0, 1 -> {
                val focusState = input as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) {
                    val text = text
                    if (text != null) {
                        callback?.invoke(text)
                    }
                }
                Unit
            }
            // Kind 6 (ktor's webSocket builder) sets ws and the port, then, as the other kinds (the
            // sse builders 2 to 5, webSocketSession 7, wss 8), the URL from text, and runs callback
            // on the builder.
            6 -> (input as HttpRequestBuilder).let { it.url.protocol = URLProtocol.WS; it.url.port = it.port; it.url.takeFrom(text!!); callback!!(it); Unit }
            else -> (input as HttpRequestBuilder).let { it.url.takeFrom(text!!); callback!!(it); Unit }
        }
    }
}
