package app.ui.settings

/** One list entry wrapping the string [item] it stands for (toggled in and out of lists, handed to callbacks). */
class ItemWrapper(@JvmField val item: String)
