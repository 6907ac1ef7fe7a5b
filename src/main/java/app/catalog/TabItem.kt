package app.catalog

/** A tab, as data's TransformingFlow (kind 18) takes it; its callers use no member. */
interface TabItem
