package app.data

/**
 * A named group of items a profile can import from (profile's account-import dialog shows one button per group
 * that has [items], labelled [name]).
 */
class SourceGroup(
    val name: String,
    val items: List<*>,
)
