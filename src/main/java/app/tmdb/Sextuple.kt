/*
 * Holds six untyped values; callers cast each field back themselves.
 */
package app.tmdb

data class Sextuple(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?)
