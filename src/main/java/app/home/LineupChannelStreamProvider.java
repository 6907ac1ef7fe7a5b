package app.home;

/**
 * The type of DefaultStrategies' two instances; its callers use no members of it.
 */
public interface LineupChannelStreamProvider {
}
