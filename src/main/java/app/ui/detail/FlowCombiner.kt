package app.ui.detail

import app.ui.screens.CacheFactory

/** The pair TaskRunner's case 7 builds: a lazily read value and the image cache factory. */
class FlowCombiner(val first: () -> Any?, val second: CacheFactory)
