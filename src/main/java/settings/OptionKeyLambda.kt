package settings

/** An option row's key (app.ui.CatalogContentBuilder's option list): the option's text. */
class OptionKeyLambda(@Suppress("unused") private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.toString()
}
