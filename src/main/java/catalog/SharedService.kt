package catalog

/** A service a context hands out as it is (app.ui.MultiCaseMapper kind 11); written from that use: no member is called. */
interface SharedService
