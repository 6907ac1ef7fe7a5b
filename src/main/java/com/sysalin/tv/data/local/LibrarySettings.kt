package com.sysalin.tv.data.local

/**
 * The player settings store under the name some callers use: they read its keys (source, catalog
 * store, subtitle mode, player engine, profile keys, ...), which are [PlayerSettingsDataStore]'s.
 */
typealias LibrarySettings = PlayerSettingsDataStore
