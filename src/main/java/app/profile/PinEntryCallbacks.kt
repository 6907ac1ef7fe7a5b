package app.profile

/** Handed to [ProfileComposables.pinEntryDialog] by PinEntryRenderer; no caller reads a member of it. */
class PinEntryCallbacks
