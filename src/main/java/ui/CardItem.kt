package ui

/**
 * An item a catalog card shows (CardRenderer tells the kinds apart: a collection folder, a
 * continue-watching entry, an addon stream). Its callers read no members of the base.
 */
abstract class CardItem
