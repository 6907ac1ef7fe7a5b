package callbacks

/**
 * The next-episode threshold's stepper (SettingsComposeLambda mode 7; kind 3 the percentage, 4 the minutes): the
 * stepper counts half units, so its value is halved before [onChange] takes it.
 */
class ThresholdChange(val kind: Int, val onChange: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (onChange as (Any?) -> Any?)((value as Int) / 2f)
    }
}
