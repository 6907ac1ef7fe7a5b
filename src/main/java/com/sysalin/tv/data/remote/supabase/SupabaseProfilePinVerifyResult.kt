package com.sysalin.tv.data.remote.supabase

/**
 * A remote PIN check's answer, written from its reads (app.ui.detail.MultiLambda kinds 10 and 11): whether the
 * PIN unlocked the profile, and, when it did not, how many seconds the profile stays locked (0: not locked).
 */
data class SupabaseProfilePinVerifyResult(
    val unlocked: Boolean,
    val retryAfterSeconds: Int = 0,
)
