package app.selection

/** The item a selection callback hands on (CallbackUpdater case 3 casts to it). */
interface SelectedItem
