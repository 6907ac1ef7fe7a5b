package app.home

/**
 * An entry of the home rows: hero, divider, catalog content, see-all, collection header or folder.
 * Callers branch on the kind with exhaustive `when`s.
 */
sealed class HeroBase
