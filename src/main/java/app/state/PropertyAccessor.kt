package app.state

/** A property's getter as app.ui.FunctionReferenceAdapter kinds 6 and 7 bind it; nothing builds one yet. */
interface PropertyAccessor {
    fun getterNotNull(target: Any?): Any?
}
