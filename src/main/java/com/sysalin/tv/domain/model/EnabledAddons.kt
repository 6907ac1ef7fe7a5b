package com.sysalin.tv.domain.model

/** The addons the user left enabled, in their order. */
fun enabledAddons(addons: List<Addon>): List<Addon> = addons.enabledAddons()
