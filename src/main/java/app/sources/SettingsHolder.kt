package app.sources

/** A settings source that data/SortComparator kind 7 orders by its [kind] (in no file: written with the one member called). */
interface SettingsHolder {
    fun kind(): Enum<*>
}
