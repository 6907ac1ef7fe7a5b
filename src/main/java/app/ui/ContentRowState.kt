package app.ui

/**
 * The owner OwnerActionLambda hands to its content row (CollectionEditorComponentsKt.OwnerContentRow). No caller
 * reads a member of it, so it has none.
 */
class ContentRowState
