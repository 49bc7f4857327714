/*
 * Carries the clock readings of a synchronization, stored as a single row. unique defaults to
 * SINGLE_ROW, and init rejects any other value, so every instance has the same key.
 */
package entitlement

data class EntitlementsSynchronizationMetadata(
    val systemTime: Long,
    val elapsedTime: Long,
    val elapsedTimeRemainingAllotment: Long,
    val unique: Long = SINGLE_ROW,
) {

    val elapsedTimeValue: Long get() = elapsedTime
    val elapsedTimeRemaining: Long get() = elapsedTimeRemainingAllotment

    init {
        require(SINGLE_ROW == unique) { "We can only have one Entitlement Synchronization Metadata with \"unique\"=SINGLE_ROW($SINGLE_ROW)." }
    }
}

const val SINGLE_ROW = 1L
