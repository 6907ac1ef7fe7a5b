package app.ui

/**
 * An image shown by ContentLambda2 (kind 1): displayValue when set, else value.
 */
class ImageValue(
    val value: String,
    val displayValue: String?,
)
