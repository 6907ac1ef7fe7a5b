/*
 * Declares the three preference keys for the search discover toggle, the current discover location
 * and the last discover location that was not off.
 */
package com.sysalin.tv.data.local;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class DiscoverPreferenceKeys {
    public static final Preferences.Key<Boolean> searchDiscoverEnabled;
    public static final Preferences.Key<String> discoverLocation;
    public static final Preferences.Key<String> lastNonOffDiscoverLocation;

    static {
        searchDiscoverEnabled = PreferencesKeys.booleanKey("search_discover_enabled");
        discoverLocation = PreferencesKeys.stringKey("discover_location");
        lastNonOffDiscoverLocation = PreferencesKeys.stringKey("last_non_off_discover_location");
    }
}
