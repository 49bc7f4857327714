/*
 * Ad source type, its breaks and an optional tag, defaulting to no ads.
 */
package ads

data class AdConfig(
    val type: AdAssetType = AdAssetType.None,
    val adBreaks: List<AdBreak> = emptyList(),
    val adTag: String? = null
)
