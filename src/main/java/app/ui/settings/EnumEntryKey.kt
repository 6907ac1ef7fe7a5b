package app.ui.settings

import kotlin.enums.EnumEntries

/** A lazy list's item key for a list of enum [entries] (HomeSectionsLambda kind 3): the entry's name. */
class EnumEntryKey(private val entries: EnumEntries<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = entries[index].name
}
