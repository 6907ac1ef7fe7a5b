package compat

/** Lifecycle hooks without arguments; app.privavia.AppUtils gives both empty bodies. */
interface Callbacks {
    fun onStart()

    fun onStop()
}
