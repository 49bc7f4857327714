/*
 * Picks the ad player for a Walkman session based on the config's asset type, and returns null for
 * any other type. It also returns null for a Preplay config that has no ad breaks.
 */
package app.ads

import com.evtetec.media.player.ads.assetInfo.AssetInfoAdsManager
import com.evtetec.media.player.ads.dmm.DmmLiveAdsManager
import com.evtetec.media.player.ads.heartbeats.EspnHeartbeatsAdsManager
import com.evtetec.media.player.ads.preplay.PrePlayAdsManager
import com.evtetec.media.walkman.Walkman
import ads.AdAssetType
import ads.AdConfig
import ads.AdPlayer
import player.factory.WalkmanAdFactory

open class AdsManagerFactory : WalkmanAdFactory {
    override fun createAdSession(adConfig: AdConfig, walkman: Walkman, adGracePeriodInterval: Int): AdPlayer? {

        return when (adConfig.type) {
            AdAssetType.Preplay -> {
                // The PrePlayAdsManager is built before takeIf runs, then discarded when adBreaks
                // is empty, so an empty Preplay config gives null.
                PrePlayAdsManager(adConfig.adBreaks, walkman, adGracePeriodInterval).takeIf { adConfig.adBreaks.isNotEmpty() }
            }
            AdAssetType.EspnHeartbeats -> EspnHeartbeatsAdsManager(walkman)
            AdAssetType.AssetInfo -> AssetInfoAdsManager(walkman)
            AdAssetType.DynamicManifestMarkers -> DmmLiveAdsManager(walkman)

            else -> null
        }
    }
}
