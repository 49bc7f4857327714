/*
 * Creates a TelemetryProgressTracker for one issue and its page count.
 */
package app.fennodex.telemetry

interface FennoDexTrackerFactory {
    fun createTracker(
        issueId: String,
        seriesId: String?,
        numberOfPages: Int
    ): TelemetryProgressTracker
}
