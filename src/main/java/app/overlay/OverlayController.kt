package app.overlay

/** The overlay ScreenContentLambda3's fallback case hands to [OverlayPanelContent]; no line reads a member of it. */
class OverlayController
