package app.ui.detail

/** A route spec with its arguments (TaskRunner's case 18 starts it with none) and its builder. */
class RouteResolver(val spec: RouteSpec, val arguments: Map<String, Any?>, val builder: RouteBuilder)
