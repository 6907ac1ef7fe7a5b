package integrations

import app.ui.settings.SectionTab

/** The integrations section's state (SettingsComposeLambda mode 9): the tab open in its hub, if any. */
data class IntegrationState(val subPage: SectionTab? = null)

/** The integrations section's actions (SettingsComposeLambda mode 9): opening one of the hub's tabs. */
class IntegrationActions(val setSubPage: (Any?) -> Unit)
