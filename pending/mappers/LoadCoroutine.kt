package mappers

import androidx.compose.foundation.lazy.layout.animateScrollToItem
import app.coroutines.o2_2
import app.catalog.SkipIntroRepository
import mappers.e0_2
import mappers.s_2
import mappers.x_2

// Тонкий общий хелпер тел suspend-лямбд.
class LoadCoroutine(private val kind: Int, private val start: Int, private val end: Int, private val captured: Any?, private val receiver: Any?) {
    /**
     * Only kind 0 uses the scope argument; other kinds read the receiver instead.
     */
    suspend fun run(scope: Any?): Any? = when (kind) {
        0 -> {
            val state = captured as e0_2
            val scrollScope = scope as o2_2
            val target = x_2(scrollScope, state, 0)
            val density = (state.f.value as s_2).i
            target.animateScrollToItem(start, end, 100, density)
            Unit
        }
        else -> {
            val repository = receiver as SkipIntroRepository
            // When effect is off nothing is loaded and an empty list comes back.
            if (!repository.effect) emptyList<Any?>() else repository.maybeLoad(captured as String, start, end)
        }
    }
}
