package app.setup

/** One profile's synced counts, an entry of SyncOverview.perProfile. No caller reads a member yet. */
class ProfileSyncCounts
