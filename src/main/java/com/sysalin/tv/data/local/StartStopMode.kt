/*
 * Three modes: off, start only, or start and stop.
 */
package com.sysalin.tv.data.local

enum class StartStopMode {
    OFF,
    START,
    START_STOP,
}
