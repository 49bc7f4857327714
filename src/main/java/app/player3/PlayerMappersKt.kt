package app.player3

import ads.AdBreak
import ads.AdInfo
import media.analytics.AdBreakData
import media.analytics.AdData

fun AdBreak.toMediaMetadata(): AdBreakData {
    // Arguments are positional, so their order must match the AdBreakData constructor.
    return AdBreakData(id, adCount, adRollType, deliveryType)
}

/**
 * optional, mediaFileApiFramework and size are always null; asset name and bitrate are null
 * when the ad has no asset.
 */
fun AdInfo.toPlaybackInfo(): AdData {
    return AdData(
        id = ad.id,
        creativeId = ad.creativeId,
        duration = ad.duration,
        index = index,
        adBreakIndex = adBreakIndex,
        adBreakSize = adBreakSize,
        adRollType = adRollType,
        optional = null,
        deliveryType = ad.deliveryType,
        system = ad.system,
        isAdSlateType = ad.isAdSlateType,
        firstAdSystem = ad.firstAdSystem,
        firstAdId = ad.firstAdId,
        firstCreativeId = ad.firstCreativeId,
        stitcherName = ad.stitcherName,
        assetName = ad.assetInfo?.assetName,
        mediaFileApiFramework = null,
        streamUrl = ad.streamUrl,
        creativeUrl = ad.creativeUrl,
        bitrate = ad.assetInfo?.bitrate,
        size = null
    )
}
