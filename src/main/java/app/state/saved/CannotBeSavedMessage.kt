package app.state.saved

/**
 * Text of the IllegalStateException that StateRegistry.performSave throws for a value its save
 * check rejects.
 */
fun cannotBeSavedMessage(value: Any): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation " +
        "only supports types which can be stored inside the Bundle. Please consider implementing a " +
        "custom Saver for this class and pass it to rememberSaveable()."
