package app.home

/**
 * What the collection options dialog (app.ui.CollectionEditorLambda kind 3) is open for; a folder
 * ([FolderDialogTarget]) gets one more option.
 */
interface CollectionDialogTarget

class FolderDialogTarget : CollectionDialogTarget
