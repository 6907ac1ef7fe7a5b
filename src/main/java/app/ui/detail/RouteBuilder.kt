package app.ui.detail

/** The builder TaskRunner's case 18 hands to a RouteResolver. */
class RouteBuilder
