package com.sysalin.tv.data.local

/** A locally stored entry whose arrival home watches (ProfileSwitchCollector); its callers read no members, they compare entries by identity. */
class LocalEntry
