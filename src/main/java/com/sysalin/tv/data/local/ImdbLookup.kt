package com.sysalin.tv.data.local

/** The store PairedFlow and SevenWayFlow hand their collectors. In no file, and their collectors read no member of it. */
interface ImdbLookup
