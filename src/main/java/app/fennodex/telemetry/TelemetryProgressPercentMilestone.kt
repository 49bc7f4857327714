/*
 * Holds the given percentages minus any outside 0..100, keeping order and duplicates, read-only.
 */
package app.fennodex.telemetry

import kotlinx.collections.immutable.toImmutableList

data class TelemetryProgressPercentMilestone(
    val percentMilestones: List<Int>
) {

    val milestones: List<Int> = percentMilestones.filter { it in 0..100 }.toImmutableList()
}
