/*
 * Exposes a single compile-time constant flag, enabled, fixed at true.
 */
package config;

public abstract class FeatureFlags {
    public static final boolean enabled = true;
}
