package app.home

/** The watched title a "because you watched" row is built for: its [type], [id] and [title] (RichRecsRows). */
data class RowRequest(val type: String, val id: String, val title: String)
