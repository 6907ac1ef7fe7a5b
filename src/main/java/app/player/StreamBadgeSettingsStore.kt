package app.player

/** HttpDataSources.userAgentPolicy's type; nothing reads the value. */
class StreamBadgeSettingsStore
