package format

import kotlinx.serialization.json.JsonBuilder

/**
 * A Json set-up by [kind], as app.coroutines.LazyProvider builds its Json instances with (kinds 14, 15 and 17). No
 * line shows what a kind sets, so each keeps the builder's defaults.
 */
class FormatSetup(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {}
}
