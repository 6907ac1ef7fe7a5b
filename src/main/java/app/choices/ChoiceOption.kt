package app.choices

/** One option of a choice list, shown by its label. */
data class ChoiceOption(
    val label: String,
)
