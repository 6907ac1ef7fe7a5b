package app.player

import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.websocket.BuildersKt as WebSocketBuildersKt
import io.ktor.client.request.HttpRequestBuilder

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
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) {
                    val text = text
                    if (text != null) {
                        callback?.invoke(text)
                    }
                }
                Unit
            }
            2 -> BuildersKt.i(text, callback, input as HttpRequestBuilder)
            3 -> BuildersKt.v(text, callback, input as HttpRequestBuilder)
            4 -> BuildersKt.n(text, callback, input as HttpRequestBuilder)
            5 -> BuildersKt.a(text, callback, input as HttpRequestBuilder)
            6 -> WebSocketBuildersKt.i(text, callback, input as HttpRequestBuilder)
            7 -> WebSocketBuildersKt.c(text, callback, input as HttpRequestBuilder)
            else -> WebSocketBuildersKt.n(text, callback, input as HttpRequestBuilder)
        }
    }
}
