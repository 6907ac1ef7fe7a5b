package com.sysalin.tv.data.local

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics layer block; kind 17 is the profile header name's layer (app.ui.ComposeLambdaHost kind 4). No line
 * shows what it sets, so it leaves the layer as it is.
 */
class LocalLambdas(val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {}
}
