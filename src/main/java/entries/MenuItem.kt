package entries

/** A menu entry (app.config.DispatchingLambda kind 23 hands it to Menus.MenuEntry); no member of it is read. */
interface MenuItem
