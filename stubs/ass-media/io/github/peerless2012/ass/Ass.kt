package io.github.peerless2012.ass

/**
 * Stand-in for the ASS subtitle renderer library's entry object (a native libass binding that no registry here
 * serves). `app.ui.settings.StartupTask` kind 21 creates one; no line calls a member of it, so it holds nothing.
 */
class Ass
