package app.ui.settings

/** A settings screen's state as ScreenContentLambda3's autoplay case reads it: the section is editable unless [readOnly]. */
class SettingsScreenState(val readOnly: Boolean)
