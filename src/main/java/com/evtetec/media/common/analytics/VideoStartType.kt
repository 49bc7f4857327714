/*
 * Analytics start types, each carrying a lowercase string value, some containing spaces.
 */
package com.evtetec.media.common.analytics

enum class VideoStartType (val type: String) {
    MANUAL("manual"),
    AUTOSTART("autostart"),
    ENDCARD_CONTINUOUS("endcard continuous"),
    LIVE_SHOW_BOUNDARY("live show boundary"),
    MANUAL_ENDCARD("manual endcard"),
    ERROR_RESTART("error restart")
}
