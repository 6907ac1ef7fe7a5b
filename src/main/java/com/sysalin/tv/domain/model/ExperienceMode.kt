/*
 * Experience levels the app offers: essential or advanced.
 */
package com.sysalin.tv.domain.model

enum class ExperienceMode {
    ESSENTIAL, ADVANCED
}
