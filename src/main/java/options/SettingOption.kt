package options

/** A setting's option (app.config.DispatchingLambda kind 12 hands it to AppearanceSettings.OptionRow); no member of it is read. */
interface SettingOption
