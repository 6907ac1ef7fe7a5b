package app.player

/**
 * A stream address as one [PrefetchDataSourceFactory]'s sources resolved it: the URI asked for and
 * the one its redirects ended at ([PrefetchDataSourceFactory.cachedResolver]).
 */
class Request2(val requested: String, val resolved: String)
