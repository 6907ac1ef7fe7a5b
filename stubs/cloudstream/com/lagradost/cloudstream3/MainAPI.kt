// Stand-in for com.lagradost.cloudstream3.MainAPI (cloudstream3 plugin library, not served by any
// registry). Written from the callers: they take a MainAPI as the type of a provider that a plugin
// supplies and hand it to the project's ExternalExtensionLoader; no member of it is called in the
// project's code, so it has none here. Plugin providers extend it.
package com.lagradost.cloudstream3

abstract class MainAPI
