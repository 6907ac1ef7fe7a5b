package app.cards

/** The item a card click hands to its callback (ClickDispatcher kind 18); callers read no member of it. */
class CardItem2
