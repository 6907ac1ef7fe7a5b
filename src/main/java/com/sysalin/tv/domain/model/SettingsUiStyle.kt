/*
 * Visual styles the settings screens can use: classic, horizon or zen.
 */
package com.sysalin.tv.domain.model

enum class SettingsUiStyle {
    CLASSIC, HORIZON, ZEN
}
