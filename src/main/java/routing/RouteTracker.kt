package routing

/** Follows a nav controller's routes (ComposeLambda kind 16); its callers read no member of it. */
class RouteTracker
