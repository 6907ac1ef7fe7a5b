package app.ui.detail

/**
 * How a detail row follows its items: [tracksSelection] keeps the selection (from [selectionSource]) in
 * step with the clicked item, [tracksPreview] the previewed item.
 */
class RowConfig(
    val tracksSelection: Boolean,
    val tracksPreview: Boolean,
    val selectionSource: Any?,
)
