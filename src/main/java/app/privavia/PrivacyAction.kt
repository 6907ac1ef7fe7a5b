package app.privavia

/** The PrivaVia sync calls of one sign-in (SyncRepository); no caller names a member of it. */
interface PrivacyAction
