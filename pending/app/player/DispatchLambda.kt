package app.player

import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.PluginRepository
import io.ktor.websocket.RawWebSocketCommonKt
import app.coroutines2.v_2

/**
 * kind picks the branch: 0 and 1 are handled separately, and any other value writes
 * PluginRepository fields into the builder.
 */
class DispatchLambda : Function1<Any?, Any?> {
    val kind: Int
    val target: Any?
    val index: Int

    constructor(index: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
        this.index = index
    }

    /**
     * This constructor always sets kind 1, the byte-array branch.
     */
    constructor(target: gd.p_2, index: Int) {
        this.kind = 1
        this.index = index
        this.target = target
    }

    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val requester = this.target as FocusRequester
                val scope = value as androidx.compose.ui.focus.FocusProperties
                scope.b(requester)
                scope.a(androidx.compose.ui.focus.FocusRequester.Cancel)
                // The first item also gets h and the last gets d; a single-item row gets both.
                if (this.index == 0) {
                    scope.h(androidx.compose.ui.focus.FocusRequester.Cancel)
                }
                if (this.index == focusRowItems.lastIndex) {
                    scope.d(androidx.compose.ui.focus.FocusRequester.Cancel)
                }
                return Unit
            }
            1 -> {
                return RawWebSocketCommonKt.a(
                    this.index,
                    this.target as gd.p_2,
                    value as ByteArray,
                )
            }
            else -> {
                val repository = this.target as PluginRepository
                val builder = value as kotlinx.serialization.json.JsonObjectBuilder
                v_2.w0("url", repository.url, builder)
                v_2.w0("name", repository.name, builder)
                v_2.y0(builder, "enabled", repository.enabled)
                // sort_order comes from this instance's index, not from the repository.
                v_2.x0(builder, "sort_order", this.index)
                v_2.w0("repo_type", repository.type.name, builder)
                return Unit
            }
        }
    }
}
