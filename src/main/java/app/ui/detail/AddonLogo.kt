package app.ui.detail

/**
 * An image the detail hero draws full size (DetailScreenKt.Backdrop's logo and background logo,
 * handed to AsyncImage as its model). Nothing builds one yet.
 */
class AddonLogo
