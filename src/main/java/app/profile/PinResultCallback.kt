package app.profile

/** Told whether a profile's PIN was accepted (PinUnlockLambda calls it once verification is over). */
fun interface PinResultCallback {
    fun invoke(success: Boolean)
}
