package app.ui.detail

/** An action of the detail page that ActionSelected carries to the view model. */
abstract class DetailAction
