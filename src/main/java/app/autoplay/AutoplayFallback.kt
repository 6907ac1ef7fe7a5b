package app.autoplay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The stream screen's autoplay fallback signal ([StreamsViewModel.autoplayFallback]): a load whose
 * autoplay found nothing triggers it (StreamLoadLambda); [triggered] holds the last value given.
 */
class AutoplayFallback {
    private val _triggered = MutableStateFlow(false)
    val triggered: StateFlow<Boolean> get() = _triggered

    fun trigger(value: Boolean) {
        _triggered.value = value
    }
}
