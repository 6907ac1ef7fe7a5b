/*
 * Provides two distinct shared instances of a LineupChannelStreamProvider that declares no members
 * of its own.
 */
package app.home;

public final class DefaultStrategies implements LineupChannelStreamProvider {
    public static final DefaultStrategies defaultInstance = new DefaultStrategies();

    public static final DefaultStrategies alternateInstance = new DefaultStrategies();
}
