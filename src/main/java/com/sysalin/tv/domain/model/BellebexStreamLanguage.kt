/*
 * Stream language values used by the stream preferences; each carries a label.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamLanguage(val label: String) {
}
