/*
 * Closed set of ad sources, each a singleton object carrying an upper-case label.
 */
package ads

sealed class AdAssetType(private val name: String) {
    object None : AdAssetType("NONE")
    object EspnHeartbeats : AdAssetType("ESPNHEARTBEATS")
    object AssetInfo : AdAssetType("ASSETINFO")
    object DynamicManifestMarkers : AdAssetType("DYNAMICMANIFESTMARKERS")
    object Ima : AdAssetType("IMA")
    object Preplay : AdAssetType("PREPLAY")

    /**
     * Prints the label, so Ima prints IMA.
     */
    override fun toString() = name

    companion object
}
