package ui

/** An item whose hash app.coroutines.LogStrings.hashCombine folds in; no other member of it is read. */
interface KeyedItem
