package app.ui.session

/**
 * One profile session of the signed-in shell: CatalogSection makes a new one whenever the active
 * profile changes or a reload is asked for, and hands it to MainAppContent. Its callers read no
 * members yet.
 */
class ProfileSessionState
