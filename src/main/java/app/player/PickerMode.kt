package app.player

/** A picker's mode; detail ToggleLambda kind 11 sets PICK_LINE into its state before its action. */
enum class PickerMode {
    PICK_LINE,
}
