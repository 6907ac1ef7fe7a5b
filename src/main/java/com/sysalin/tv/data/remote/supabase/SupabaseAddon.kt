package com.sysalin.tv.data.remote.supabase

/** A synced addon row that data/SortComparator kind 23 orders by [sortOrder] (in no file: written with the one member called). */
class SupabaseAddon(val sortOrder: Int?)
