package app.home

/** One item of a home section (app.ui.detail.MultiLambda kind 5 reads its key), written from its use. */
data class SectionItem(val key: String)
