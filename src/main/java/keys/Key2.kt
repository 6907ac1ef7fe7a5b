package keys

/** The key app.ui.detail.LookupFilter's last kind looks up as it is; no line reads a member of it. */
class Key2
