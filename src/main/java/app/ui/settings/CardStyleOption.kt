package app.ui.settings

/** A card style choice (app.profile.ComposeLambda case 6 shows it by [name]); no file says more of it. */
class CardStyleOption(val name: String)
