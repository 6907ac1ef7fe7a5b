package app.ui.settings

/**
 * The integration settings' sections. AnimeSkip is the section the Anime-Skip row opens
 * (CatalogSourceLambda's last kind).
 */
enum class SectionTab {
    Hub,
    PrivaVia,
    Tmdb,
    Bellebex,
    AnimeSkip,
}
