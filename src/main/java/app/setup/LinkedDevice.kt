package app.setup

/** A device linked to the signed-in account, as listed in AccountUiState.linkedDevices. No caller reads a member yet. */
class LinkedDevice
