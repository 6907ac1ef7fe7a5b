package com.sysalin.tv.core.plugin.cloudstream

/**
 * Runs external extensions. Only its inner step over a string is called (app.ui.detail.ExtractorRouter's default
 * kind); no line constructs that kind or reads its result, so it hands the string back as it is.
 */
class ExternalExtensionRunner {
    companion object {
        @JvmStatic fun mapString(text: String): Any? = text

        /** A line an extension printed (app.ui.SwitchLambda2 kind 9); no line shows what is done with it. */
        @JvmStatic fun handleOutputLine(lines: List<*>, runner: ExternalExtensionRunner, line: String) {}
    }
}
