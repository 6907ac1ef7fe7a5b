package forms

/** A form dialog's state (app.config.DispatchingLambda kind 1 hands it to Dialogs.FormDialog); no member of it is read. */
interface FormState
