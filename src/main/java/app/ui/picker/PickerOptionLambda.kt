package app.ui.picker

/** Hands [option] to [callback] when run (CollectionEditorLambda's picker rows: kind 0 the click, 1 the secondary action). */
class PickerOptionLambda(
    val callback: Function1<PickerOption, Unit>,
    val option: PickerOption,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        callback(option)
    }
}
