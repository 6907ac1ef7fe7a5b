package app.ui.settings

/** Whether an API key the user entered is being checked; the dialog ignores submits meanwhile. */
data class ApiKeyValidation(val isValidating: Boolean = false)
