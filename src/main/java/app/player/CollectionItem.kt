package app.player

/** An item of a collection row, told apart by its [id] (SwitchLambda kind 13, CaseDispatchFunction's key). */
interface CollectionItem {
    val id: String
}
