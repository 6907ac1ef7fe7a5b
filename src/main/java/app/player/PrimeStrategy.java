/*
 * Base type of ColdStartPrime; it declares no members.
 */
package app.player;

public abstract class PrimeStrategy {
}
