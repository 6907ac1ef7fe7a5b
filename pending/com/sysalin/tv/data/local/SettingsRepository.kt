package com.sysalin.tv.data.local

import android.content.Context
import app.data.TransformingFlow
import app.coroutines2.ComposableRouteHelper

class SettingsRepository(context: Context) {

    /**
     * Must stay above enabledFlow, which reads dataStore.data during its own initialization.
     */
    @JvmField val dataStore = context.dataStore

    @JvmField val enabledKey = ComposableRouteHelper.preferenceKey("enabled")

    // Variant 10 of TransformingFlow maps the stored data for this repository.
    @JvmField val enabledFlow = TransformingFlow(dataStore.data, this, 10)

}
