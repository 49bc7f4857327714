/*
 * Holds one ad break's details; every field has a default, and duration defaults to 0.
 */
package media.analytics

data class AdBreakData(
        val id: String? = null,
        val duration: Int = 0,
        val adRollType: String? = null,
        val deliveryType: String? = null,
        val optional: Map<String, Any>? = null
)
