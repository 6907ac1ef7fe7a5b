package lists

/** A scrollable list's model (app.config.DispatchingLambda kind 3 hands it to Lists.ScrollableList); no member of it is read. */
interface ListModel
