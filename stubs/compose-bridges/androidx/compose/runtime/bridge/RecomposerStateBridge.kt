// Hands on to Recomposer's private stateLock, runnerJob, _state, workContinuation and closeCause, which
// app.coroutines.SwitchLambda kind 12 (the Recomposer's effect-job completion body) reads and sets: the reads through
// RecomposerBridge, the two fields it sets by reflection, looked up once by name, values unchanged.
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("RecomposerStateBridge")

package androidx.compose.runtime.bridge

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

private fun field(name: String) = Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }

private val workContinuationField by lazy { field("workContinuation") }
private val closeCauseField by lazy { field("closeCause") }

val Recomposer.stateLock: Any get() = RecomposerBridge.stateLock(this)

val Recomposer.runnerJob: Job? get() = RecomposerBridge.runnerJob(this)

val Recomposer._state: MutableStateFlow<Recomposer.State> get() = RecomposerBridge.state(this) as MutableStateFlow<Recomposer.State>

var Recomposer.workContinuation: CancellableContinuation<Unit>?
    get() = workContinuationField.get(this) as CancellableContinuation<Unit>?
    set(value) = workContinuationField.set(this, value)

var Recomposer.closeCause: Throwable?
    get() = RecomposerBridge.closeCause(this)
    set(value) = closeCauseField.set(this, value)
