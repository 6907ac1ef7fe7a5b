/*
 * Declares EmptyMarker, a memberless interface that serves only as a type tag.
 */
package app.ui.settings

interface EmptyMarker
