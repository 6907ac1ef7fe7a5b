package app.player

import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.PluginRepository
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.core.storeIntAt
import kotlinx.serialization.json.put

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
    constructor(target: kotlinx.io.Source, index: Int) {
        this.kind = 1
        this.index = index
        this.target = target
    }

    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val requester = this.target as FocusRequester
                val scope = value as androidx.compose.ui.focus.FocusProperties
                scope.up = requester
                scope.down = androidx.compose.ui.focus.FocusRequester.Cancel
                // The first item also gets left and the last gets right; a single-item row gets both.
                if (this.index == 0) {
                    scope.left = androidx.compose.ui.focus.FocusRequester.Cancel
                }
                // Worked out from the name focusRowItems: the row is progressSteps, the package's one fixed row of choices.
                if (this.index == progressSteps.lastIndex) {
                    scope.right = androidx.compose.ui.focus.FocusRequester.Cancel
                }
                return Unit
            }
            1 -> {
                // ktor's private mask lambda (RawWebSocketCommon), written out with its public calls: the
                // mask key goes into the 4-byte array and every byte of the source is xor-ed with it.
                val source = this.target as kotlinx.io.Source
                val maskMemory = value as ByteArray
                maskMemory.storeIntAt(0, this.index)
                val masked = kotlinx.io.Buffer()
                for (i in 0 until source.remaining.toInt()) {
                    masked.writeByte((source.readByte().toInt() xor maskMemory[i % 4].toInt()).toByte())
                }
                return masked
            }
            else -> {
                val repository = this.target as PluginRepository
                val builder = value as kotlinx.serialization.json.JsonObjectBuilder
                builder.put("url", repository.url)
                builder.put("name", repository.name)
                builder.put("enabled", repository.enabled)
                // sort_order comes from this instance's index, not from the repository.
                builder.put("sort_order", this.index)
                builder.put("repo_type", repository.type.name)
                return Unit
            }
        }
    }
}
