package screens

/** A screen's message (app.config.DispatchingLambda kind 28 hands it to ScreenComposables.MessagePanel); no member of it is read. */
interface ScreenMessage
