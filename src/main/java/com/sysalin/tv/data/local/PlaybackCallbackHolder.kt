package com.sysalin.tv.data.local

/**
 * The holder a playback panel is drawn from. Worked out from its callers: the one joined caller
 * (ComposeActionLambda kind 1) only hands it on, so it holds no members yet.
 */
class PlaybackCallbackHolder
