package com.sysalin.tv.data.remote.supabase

/** A synced plugin row that data/SortComparator kind 24 orders by [sortOrder] (in no file: written with the one member called). */
class SupabasePlugin(val sortOrder: Int?)
