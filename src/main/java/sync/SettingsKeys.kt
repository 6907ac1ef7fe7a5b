package sync

/**
 * The settings-sync key lists app.lambdas.LambdaDispatch1's last kind checks (a name in no file, written from its
 * calls): no line names a removed or an ignored key, so both are empty.
 */
object SettingsKeys {
    val removedKeys: Set<String> = emptySet()

    fun isIgnored(feature: String, key: String): Boolean = false
}
