/*
 * Holds an immutable description of an ad asset and checks whether the asset is JavaScript. It
 * also carries a mutable bitrate that can be set after construction.
 */
package ads

import com.evtetec.media.player.ads.AssetType
import com.evtetec.media.player.ads.Format

data class AssetInfo (
    val assetUrl: String? = null,
    val uplynkId: String? = null,
    val format: Format? = null,
    val assetType: AssetType? = null,
    val assetName: String? = null
) {
    // Kept outside the primary constructor, so it is not part of equals/hashCode/toString
    var bitrate: Int? = null

    /**
     * Calls the primary constructor first and then assigns bitrate, so a bitrate passed here still
     * stays out of equality checks.
     */
    constructor(
        bitrate: Int,
        assetUrl: String? = null,
        uplynkId: String? = null,
        format: Format? = null,
        assetType: AssetType? = null,
        assetName: String? = null
    ) : this(assetUrl, uplynkId, format, assetType, assetName) {
        this.bitrate = bitrate
    }

    /**
     * Returns true if the URL ends in ".js" (case-sensitive) or the format is JS; a null URL falls
     * through to the format check.
     */
    fun isJavascript() = assetUrl?.endsWith(".js") == true || format == Format.JS
}
