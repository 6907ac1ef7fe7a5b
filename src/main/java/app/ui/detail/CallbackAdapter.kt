package app.ui.detail

import app.home.ContentItem
import app.library.ui.FilterOption2
import app.library.ui.LibraryWatchedFilter
import app.library.ui.SortOption
import app.player.CounterValue
import androidx.compose.ui.focus.FocusState
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer

// Forwards a single value to the wrapped callback; [kind] selects how the value is checked or mapped first.
class CallbackAdapter(private val kind: Int, private val callback: ((Any?) -> Any?)?) : (Any?) -> Any? {
    /**
     * An unexpected value type throws ClassCastException, and a null callback throws
     * NullPointerException, except for kind 19.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val arg = value as MetaPreview
                callback!!(arg)
                Unit
            }
            1 -> {
                val arg = value as MetaTrailer
                callback!!(arg)
                Unit
            }
            2 -> {
                val arg = value as MetaPreview
                callback!!(arg)
                Unit
            }
            3 -> {
                val arg = value as MetaPreview
                callback!!(arg)
                Unit
            }
            4 -> {
                // QuickJs DslProperty.setter's wrapper: hands the value to the block.
                callback!!(value)
                Unit
            }
            5 -> {
                val arg = value as ContentItem
                callback!!(arg)
                Unit
            }
            6 -> {
                val arg = value as ContentItem
                callback!!(arg)
                Unit
            }
            7 -> {
                val arg = value as MetaPreview
                callback!!(arg)
                Unit
            }
            8 -> {
                val arg = value as String
                callback!!(arg)
                Unit
            }
            9 -> {
                val arg = value as MetaPreview
                callback!!(arg)
                Unit
            }
            10 -> {
                val arg = value as MetaPreview
                callback!!(arg)
                Unit
            }
            11 -> {
                // Only forwards when a filter with the option's key exists
                val arg = value as FilterOption2
                SortOption.all.firstOrNull { it.key == arg.value }?.let { callback!!(it) }
                Unit
            }
            12 -> {
                val arg = value as FilterOption2
                callback!!(arg.value)
                Unit
            }
            13 -> {
                // "__all__" is forwarded as null
                val arg = value as FilterOption2
                callback!!((arg.value == "__all__").let { if (it) null else arg.value })
                Unit
            }
            14 -> {
                val arg = value as FilterOption2
                // Same "__all__"-to-null mapping as kind 13.
                callback!!((arg.value == "__all__").let { if (it) null else arg.value })
                Unit
            }
            15 -> {
                val arg = value as FilterOption2
                callback!!((arg.value == "__all__").let { if (it) null else arg.value })
                Unit
            }
            16 -> {
                val arg = value as FilterOption2
                // Forwards null when no option name equals the value.
                callback!!(LibraryWatchedFilter.entries.firstOrNull { it.name == arg.value })
                Unit
            }
            17 -> {
                // A null value is passed through, unlike the kinds that cast to a non-null type.
                val arg = value as String?
                callback!!(arg)
                Unit
            }
            18 -> {
                val focus = value as FocusState
                callback!!((focus as FocusState).isFocused)
                Unit
            }
            19 -> {
                val focus = value as FocusState
                // This is the only kind that skips a null callback instead of throwing.
                callback?.invoke((focus as FocusState).hasFocus)
                Unit
            }
            20 -> {
                val arg = value as String?
                callback!!(arg)
                Unit
            }
            21 -> {
                val focus = value as FocusState
                // Forwards "reset" only when b() is true; otherwise the callback is never called.
                if ((focus as FocusState).hasFocus) callback!!("reset")
                Unit
            }
            22 -> {
                val focus = value as FocusState
                // Forwards "delay_set" only when b() is true.
                if ((focus as FocusState).hasFocus) callback!!("delay_set")
                Unit
            }
            23 -> {
                // A null or non-Int value throws before the callback runs.
                val inner = CounterValue(value as Int)
                callback!!(inner)
                Unit
            }
            24 -> {
                // The auth library's session callback wrapper: hands the session (or null) to the block.
                callback!!(value as io.github.jan.supabase.auth.user.UserSession?)
                Unit
            }
            25 -> {
                // MonitoringEvent.install's handler: hands the event's value on.
                callback!!(value)
                Unit
            }
            26 -> {
                // The SSE plugin's install block: configures the SSEConfig.
                callback!!(value as io.ktor.client.plugins.sse.SSEConfig)
                Unit
            }
            27 -> {
                // The WebSockets plugin's install block: configures the WebSockets.Config.
                callback!!(value as io.ktor.client.plugins.websocket.WebSockets.Config)
                Unit
            }
            28 -> {
                // wss's request block: the secure WebSocket protocol on its default port, then the caller's block.
                val builder = value as io.ktor.client.request.HttpRequestBuilder
                builder.url.protocol = io.ktor.http.URLProtocol.WSS
                builder.url.port = builder.url.protocol.defaultPort
                callback!!(builder)
                Unit
            }
            else -> {
                val focus = value as FocusState
                val state = focus as FocusState
                // Catches every kind outside 0 to 28, negatives included, and forwards true when
                // either isFocused or hasFocus is true.
                callback!!(state.isFocused || state.hasFocus)
                Unit
            }
        }
    }
}
