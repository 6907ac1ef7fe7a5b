package app.player

/** The stream source settings a stream load merges its groups by (StreamMerger.merge); no line reads a member. */
interface StreamSourceSettings
