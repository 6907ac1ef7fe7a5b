package preferences

/** A preference's option (app.config.DispatchingLambda kind 19 hands it to SettingsRows.PreferenceRow); no member of it is read. */
interface PreferenceOption
