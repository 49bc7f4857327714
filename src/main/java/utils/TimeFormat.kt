/*
 * Three clock-style format patterns, each held by one sealed object.
 */
package utils

sealed class TimeFormat (val format: String) {
    object HoursMinutesSecondsFormat : TimeFormat("%d:%02d:%02d")
    object MinutesSecondsFormat : TimeFormat("%d:%02d")
    object PaddedMinutesSecondsFormat : TimeFormat("%02d:%02d")
}
