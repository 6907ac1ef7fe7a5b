package sheets

/** A sheet's model (app.config.DispatchingLambda's last kind hands it to Sheets.SheetContent); no member of it is read. */
interface SheetModel
