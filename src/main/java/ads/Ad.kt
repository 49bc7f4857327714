/*
 * Immutable record of a single ad, holding its timing as start, stop and duration, its creative
 * and stitching metadata, and optional asset info, dimensions and error.
 */
package ads

import com.evtetec.media.player.ads.AdType

data class Ad(
    val id: String? = null,
    val creativeId: String? = null,
    val type: AdType? = null,
    val assetInfo: AssetInfo? = null,
    val start: Int = 0,
    val stop: Int = 0,
    val duration: Int = 0,
    val dimensions: AdDimensions? = null,
    val beaconTrackers: List<Any>? = null,
    val error: AdError? = null,
    val deliveryType: String? = null,
    val system: String? = null,
    val position: String? = null,
    val isAdSlateType: Boolean = false,
    val firstAdSystem: String? = null,
    val firstAdId: String? = null,
    val firstCreativeId: String? = null,
    val stitcherName: String? = null,
    val mediaFileApiFramework: String? = null,
    val streamUrl: String? = null,
    val creativeUrl: String? = null
) {
    /**
     * True only when assetInfo is present and reports JavaScript; a null assetInfo gives false.
     */
    fun hasAssetInfo() = assetInfo?.isJavascript() ?: false
}
