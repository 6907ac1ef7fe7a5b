package app.auth

/**
 * The account switcher's stage. Adding lasts while another account is being signed in; the
 * startup screen then shows the account setup and the add-profile overlay, and finishing it goes
 * back to Idle. Switching lasts while the switcher restores a saved account and syncs its profiles.
 */
enum class AccountSettings {
    Idle,
    Adding,
    Switching,
}
