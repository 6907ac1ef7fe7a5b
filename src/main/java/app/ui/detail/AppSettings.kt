package app.ui.detail

/** A pair of settings TaskRunner's case 21 stores when either differs from the held one. */
class AppSettings(val primary: Any?, val secondary: Any?)
