package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A profile screen's state; the content shows once startup has reached it (ContentStateSetter). */
class ProfileState {
    val isContentVisible: MutableState<Boolean> = mutableStateOf(false)
}
