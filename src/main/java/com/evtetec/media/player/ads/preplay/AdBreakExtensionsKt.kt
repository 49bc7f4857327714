/*
 * Extension helpers that find ad breaks and ads in a list of breaks, by ad equality, playback
 * position or asset id. Several return an empty break or ad from PrePlayAdsManager when nothing
 * matches, while findAdBreakAt returns null.
 */
package com.evtetec.media.player.ads.preplay

import ads.Ad
import ads.AdBreak
import kotlin.math.abs

/**
 * Flattens each break into (break, ad) pairs and returns the break of the first ad equal to the
 * given one.
 */
fun List<AdBreak>.findAdBreakForAd(ad: Ad): AdBreak {
    return asSequence()
        .flatMap { break_ -> (break_.adGroups ?: emptyList()).map { break_ to it } }
        .flatMap { (break_, group) -> (group.ads ?: emptyList()).map { break_ to it } }
        .firstOrNull { (_, _ad) -> _ad == ad }
        ?.first ?: PrePlayAdsManager.emptyAdBreak()
}

fun List<AdBreak>.findAdBreakAt(position: Int) =
    find { it.stop >= position && it.start <= position }

fun List<AdBreak>.findClosestAd(position: Int, assetId: String?): Ad {
    if (assetId == null) {
        return PrePlayAdsManager.emptyAd()
    }

    // Picks the break whose start is nearest the position, whether before or after it.
    val adBreak = minByOrNull {
        abs(position - it.start)
    } ?: return PrePlayAdsManager.emptyAd()

    val adGroups = adBreak.adGroups
        ?.filter {
            // A group matches by its first ad only: the uplynk id when asset info exists,
            // otherwise the ad id.
            val ad = it.ads?.firstOrNull()
            (if (ad?.hasAssetInfo() == true) {
                ad?.assetInfo?.uplynkId
            } else {
                ad?.id
            }) == assetId
        }
        ?: return PrePlayAdsManager.emptyAd()

    val adGroup = adGroups.minByOrNull {
        abs(position - (it.ads?.firstOrNull() ?: PrePlayAdsManager.emptyAd()).start)
    } ?: return PrePlayAdsManager.emptyAd()

    return adGroup.ads?.firstOrNull() ?: PrePlayAdsManager.emptyAd()
}

fun List<AdBreak>.findLastAdBreakBefore(position: Int) =
    reversed().find { it.start < position } ?: PrePlayAdsManager.emptyAdBreak()

fun AdBreak?.countAds() = this?.adGroups?.sumOf { it.ads?.size ?: 0 } ?: 0

fun Ad.getAdPosition(adBreaks: List<AdBreak>): Int {
    // Returns a 1-based index of the ad matched by start and stop. The third ad gives 3, an ad
    // that is not found gives 0, and a break with no groups gives 1.
    return (adBreaks.findAdBreakForAd(this)
        .adGroups
        ?.flatMap { group -> group.ads.orEmpty() }
        ?.indexOfFirst { ad -> ad.start == start && ad.stop == stop }
        ?: 0) + 1
}
