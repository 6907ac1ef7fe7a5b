package carousel

/**
 * The state of the grid that app.ui2.GridContentLambda hands to RegexConstants.Grid. Worked out
 * from its callers: no caller reads its members yet, so it holds none.
 */
class CarouselModel
