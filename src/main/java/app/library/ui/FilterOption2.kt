package app.library.ui

/** A filter chip's option: [key] identifies the chip, [value] is what choosing it hands on (CallbackAdapter). */
data class FilterOption2(val key: String, val value: String)
