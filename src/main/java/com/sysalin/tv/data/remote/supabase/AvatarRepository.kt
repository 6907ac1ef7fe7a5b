package com.sysalin.tv.data.remote.supabase

import javax.inject.Inject
import javax.inject.Singleton

/** MainActivity injects this and calls none of its members. */
@Singleton
class AvatarRepository @Inject constructor()
