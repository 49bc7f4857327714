package app.player3

import ads.AdBreak
import ads.AdInfo
import media.analytics.AdBreakData
import media.analytics.AdData

fun AdBreak.toMediaMetadata(): AdBreakData {
    // Arguments are positional, so their order must match the AdBreakData constructor.
    return AdBreakData(id, adCount, adRollType, adBreakDeliveryType)
}

/**
 * vastAdFormat, adDataDeliveryType and tracking are always null; asset name and bitrate are null
 * when the ad has no asset.
 */
fun AdInfo.toPlaybackInfo(): AdData {
    return AdData(
        adId = ad.id,
        adCreativeId = ad.creativeId,
        adDuration = ad.duration,
        adIndex = index,
        adRollIndex = adBreakIndex,
        adRollSize = adBreakSize,
        adRollType = adRollType,
        vastAdFormat = null,
        adDeliveryType = ad.deliveryType,
        adSystem = ad.system,
        adVerified = ad.isVerified,
        adSystemWrapper = ad.firstAdSystem,
        adIdWrapper = ad.firstAdId,
        adCreativeIdWrapper = ad.firstCreativeId,
        adStitcherName = ad.stitcherName,
        adAssetName = ad.asset?.assetName,
        adDataDeliveryType = null,
        adServerUrl = ad.adServerUrl,
        creativeUrl = ad.creativeUrl,
        bitrate = ad.asset?.bitrate,
        tracking = null
    )
}
