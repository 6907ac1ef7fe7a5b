package com.sysalin.tv.core.plugin

import java.util.concurrent.ConcurrentHashMap

/** The plugins' running jobs; written from its one use (app.ui.SwitchLambda2 kind 8). */
object PluginRuntime {
    /** A plugin's job ended: its id leaves the set of running ones. */
    @JvmStatic
    fun onJobCompletion(pluginId: String, running: ConcurrentHashMap.KeySetView<String, Boolean>, cause: Throwable?) {
        running.remove(pluginId)
    }
}
