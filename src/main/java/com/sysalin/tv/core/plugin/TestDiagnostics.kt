package com.sysalin.tv.core.plugin

/** What a plugin test run went through, one step per entry, shown one per line. */
data class TestDiagnostics(
    val steps: List<String>,
)
