package app.ui.detail

/** The spec TaskRunner's case 18 resolves a route from. */
class RouteSpec
