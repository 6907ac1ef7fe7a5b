package plugin

/** Whether a feature is switched on (SuspendActionLambda stores [enabled] with the collections it goes with). */
class ToggleState(val enabled: Boolean)
