package app.core

import app.ui.detail.GateCallback

/**
 * A gate an action runs through (app.ui.FunctionReferenceAdapter kind 8): its [runner] runs the action for [owner]
 * and tells the callback it ran, then the gate completes. Nothing builds one yet.
 */
interface ActionGate {
    val runner: Runner
    val owner: Any?

    fun complete()

    interface Runner {
        fun run(action: () -> Unit, owner: Any?, callback: GateCallback)
    }
}
