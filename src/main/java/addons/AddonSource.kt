package addons

/**
 * An addon source as the addon source dialog shows and selects it (settings ComposeLambdaWrapper
 * types the dialog's source and selected source with it). Worked out from its callers: no caller
 * reads its members yet, so it holds none.
 */
class AddonSource
