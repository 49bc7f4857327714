/*
 * Ads grouped within a break, with their summed duration.
 */
package ads

data class AdGroup(val ads: List<Ad>? = null) {
    /**
     * Computed once at construction; a null ads list gives 0.
     */
    val totalDuration: Int = ads?.sumBy { it.duration } ?: 0
}
