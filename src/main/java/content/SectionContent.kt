package content

/** A text section's body (app.config.DispatchingLambda kind 0 hands it to TextWidgets.TextSection); no member of it is read. */
interface SectionContent
