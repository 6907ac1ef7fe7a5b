package app.profiles

/** A profile offered when adding a profile, named in its choice label. */
data class ProfileChoice(
    val name: String,
)
