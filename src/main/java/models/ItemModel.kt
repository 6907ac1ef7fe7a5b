package models

/** The item app.ui.screens.ComposeLambda kind 5 hands to cards.ItemCards; no file reads a member of it. */
class ItemModel
