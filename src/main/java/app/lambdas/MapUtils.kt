package app.lambdas

/** String outlines shared by key builders. */
object MapUtils {
    /**
     * Worked out from its name and arguments: appends "[prefix][enabled][separator][grouped]" to [builder], e.g.
     * ("plugins:", "|grouped:", b, true, false) appends "plugins:true|grouped:false" (detail's StreamFetchCoroutine
     * builds its stream key so).
     */
    @JvmStatic
    fun appendGroups(prefix: String, separator: String, builder: StringBuilder, enabled: Any?, grouped: Any?) {
        builder.append(prefix).append(enabled).append(separator).append(grouped)
    }
}
