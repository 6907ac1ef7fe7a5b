package app.profile

/**
 * The profile view model's [ProfileViewModel.uiState] while a switch runs, as app.textinput.ActionSupplier kind 7
 * sets it (a name in no file, written from that use); nothing reads it.
 */
object EmptyState
