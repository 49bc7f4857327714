/*
 * Download preference choices, each paired with a string value; fromValue returns the first
 * constant whose value equals the given string, and NO_DATA when none does.
 */
package com.evtetec.settings.data

enum class DownloadPreference(val value: String) {
    NO_DATA(""),
    ALWAYS_ALLOW("alwaysAllow"),
    ASK_IF_OVER_SIZE("askIfOverSize"),
    ALWAYS_ASK("alwaysAsk"),
    RECOMMENDED("recommended"),
    DIGITAL_ONLY("digitalOnly"),
    PRINT_ONLY("printOnly");

    companion object {
        fun fromValue(name: String): DownloadPreference {
            for (e in values()) {
                if (e.value == name) return e
            }
            return NO_DATA
        }
    }
}
