package app.ui

/**
 * The emoji picker's categories by name (SwitchLambda kind 1, written from its call; the names are those
 * ScreenContentLambda3 case 0 labels). No file lists the emojis themselves, so each category holds none.
 */
val categories: Map<String, List<String>> =
    listOf("People", "Nature", "Animals", "Food", "Sports", "Travel", "Objects", "Music", "Streaming", "Genres", "Flags", "Symbols")
        .associateWith { emptyList<String>() }
