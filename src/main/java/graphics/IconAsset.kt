package graphics

/**
 * The icon of a card row (app.ui2.CardRowContentLambda kind 0 hands it to ContentComposables.CardRow).
 * Worked out from its callers: no caller reads its members yet, so it holds none.
 */
class IconAsset
