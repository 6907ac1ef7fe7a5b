package com.sysalin.tv.data.local;

import app.coroutines2.ComposableRouteHelper;

/**
 * The key name strings are what gets stored. Renaming one orphans any value already saved under
 * the old name.
 */
public abstract class DiscoverPreferenceKeys {
    public static final v4.e_2 searchDiscoverEnabled;
    public static final v4.e_2 discoverLocation;
    public static final v4.e_2 lastNonOffDiscoverLocation;

    static {
        searchDiscoverEnabled = ComposableRouteHelper.booleanKey("search_discover_enabled");
        discoverLocation = ComposableRouteHelper.stringKey("discover_location");
        lastNonOffDiscoverLocation = ComposableRouteHelper.stringKey("last_non_off_discover_location");
    }
}
