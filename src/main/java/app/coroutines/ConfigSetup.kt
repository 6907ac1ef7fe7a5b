package app.coroutines

import kotlinx.serialization.json.JsonBuilder

/** A Json set-up by [kind] (LazyProvider kind 3 takes kind 4); no line shows what it sets, so it keeps the defaults. */
class ConfigSetup(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {}
}
