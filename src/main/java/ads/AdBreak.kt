/*
 * One ad break with its index, span, ad groups and tracking data; wasViewed is its only mutable
 * field.
 */
package ads

data class AdBreak(
    val id: String? = null,
    val index: Int = 0,
    val type: String? = null,
    val start: Int = 0,
    val stop: Int = 0,
    val adGroups: List<AdGroup>? = null,
    var wasViewed: Boolean = false,
    val beaconTrackers: List<Any>? = null,
    val adRollType: String? = null,
    val deliveryType: String? = null
) {
    val adCount: Int = adGroups?.sumBy { it.totalDuration } ?: 0
}
