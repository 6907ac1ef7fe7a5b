package app.catalog

/** A text under its label, shown as "label: text". */
data class LabeledText(val label: String, val text: String)
