package app.profile

/** The stage of setting a new pin: the pin is entered, then entered again to confirm it. */
enum class CarryStoresContinuation {
    Create,
    Confirm,
}
