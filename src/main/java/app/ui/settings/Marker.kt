/*
 * Declares an internal marker interface with no members.
 */
package app.ui.settings

internal interface Marker
