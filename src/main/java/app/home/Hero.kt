/*
 * Wraps a list of items of any type as a HeroBase entry.
 */
package app.home

data class Hero(val items: List<Any>) : HeroBase()
