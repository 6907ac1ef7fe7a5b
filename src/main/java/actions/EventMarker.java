/*
 * Declares no members, so implementing it tags a type without adding behavior.
 */
package actions;

public interface EventMarker {
}
