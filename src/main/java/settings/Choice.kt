package settings

/** A choice in a selection list (app.config.DispatchingLambda kind 14 hands it to SelectionRows.ChoiceRow); no member of it is read. */
interface Choice
