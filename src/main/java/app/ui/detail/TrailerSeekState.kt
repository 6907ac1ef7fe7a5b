package app.ui.detail

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue

/** Last position and duration (ms) the trailer player reported, for the seek overlay. */
@Stable
class TrailerSeekState {
    var position by mutableLongStateOf(0L)
        private set
    var duration by mutableLongStateOf(0L)
        private set

    fun update(position: Long, duration: Long) {
        this.position = position
        this.duration = duration
    }
}
