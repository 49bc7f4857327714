/*
 * Turns page changes into milestone events: onPageChanged maps a page index to a percentage and
 * sends the matched milestone through the courier whenever it differs from the previous one.
 */
package app.fennodex.telemetry

import com.evtetec.courier.SendingCourier

class TelemetryProgressTracker(
    private val issueId: String,
    private val seriesId: String?,
    private val numberOfPages: Int,
    private val courier: SendingCourier,
    private val telemetryProgressPercentMilestone: TelemetryProgressPercentMilestone
) {

    /**
     * Null until the first send, so the first matched milestone is always sent.
     */
    private var lastMilestone: Int? = null

    // Sends an event once the reading progress reaches a milestone different from the last one sent.
    fun onPageChanged(pageIndex: Int) {
        if (numberOfPages < 1) return
        if (pageIndex < 0 || pageIndex >= numberOfPages) return

        val pageNumber = pageIndex + 1
        val progressPercent = (pageNumber * 100f) / numberOfPages

        // Takes the last list entry at or below progress; with [25,50,75,100] and 8 pages, index 2
        // gives 37.5% and milestone 25, and a jump straight to the last page sends only 100.
        val milestone = telemetryProgressPercentMilestone.milestones.lastOrNull { it <= progressPercent }

        // Only the previous value is compared, so going back from 50% to 37.5% sends 25 again.
        if (milestone != null && lastMilestone != milestone) {
            lastMilestone = milestone

            courier.send(
                PercentPageViewedFennoDexEvent(
                    contentId = issueId,
                    seriesId = seriesId,
                    progressPercent = milestone,
                    pageNumber = pageNumber,
                    pageNumberTotal = numberOfPages
                )
            )
        }
    }
}
