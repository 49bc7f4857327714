package com.evtetec.dtci.media.player.ads.preplay

import ads.Ad
import ads.AdBreak
import kotlin.math.abs

/**
 * Finds the [AdBreak] that has an ad matching the provided [ad].
 *
 * If the matching ad is not within the AdBreaks or no AdBreaks, an "empty" AdBreak should be
 * returned. See [PrePlayAdsManager.Companion.emptyAdBreak].
 */
internal fun List<AdBreak>.findAdBreakForAd(ad: Ad): AdBreak =
  asSequence()
    .flatMap { adBreak ->
      adBreak.adGroups.orEmpty().map { adGroup -> adBreak to adGroup }
    }
    .flatMap { (adBreak, adGroup) ->
      adGroup.ads.orEmpty().map { entryAd -> adBreak to entryAd }
    }
    .firstOrNull { (_, entryAd) -> entryAd == ad }
    ?.first
    ?: PrePlayAdsManager.emptyAdBreak

/** Finds the [AdBreak] that contains the provided [position]. */
internal fun List<AdBreak>.findAdBreakAtPosition(position: Int): AdBreak? {
  // Both bounds are inclusive, so a position equal to endPosition still matches. With overlapping
  // breaks the first in list order wins, and null means no break covers the position.
  return firstOrNull {
    it.startPosition <= position && position <= it.endPosition
  }
}

/**
 * Attempts to find the ad with the provided [position] and [assetId] within the list of [AdBreak]s.
 * If ad is not found, returns an "empty" ad. See [PrePlayAdsManager.Companion.emptyAd].
 */
internal fun List<AdBreak>.findAdByAssetId(position: Int, assetId: String?): Ad {
  // A null asset id can match nothing, so the empty ad is returned without searching.
  if (assetId == null) {
    return PrePlayAdsManager.emptyAd
  }

  // Find the AdBreak whose start time is the closest to the provided position.
  // On a tie, the first such AdBreak in the list is picked.
  val adBreak = minByOrNull { abs(position - it.startPosition) }

  // Find all the AdGroups that begin with an ad that matches the asset id
  val candidateAdGroups =
    adBreak
      ?.adGroups
      ?.filter { adGroup ->
        val firstAd = adGroup.ads?.firstOrNull()
        // A first ad without an asset id never matches.
        val firstAssetId = if (firstAd != null && !firstAd.hasAssetId) {
          null
        } else {
          firstAd?.assetId
        }
        firstAssetId == assetId
      }

  // Find the AdGroup whose first ad is closest to the provided position. An AdGroup without ads
  // is measured by the "empty" ad's position.
  val adGroup = candidateAdGroups?.minByOrNull {
    abs(position - (it.ads?.firstOrNull() ?: PrePlayAdsManager.emptyAd).position)
  }

  // Gets the first ad piece from the AdGroup
  return adGroup?.ads?.firstOrNull() ?: PrePlayAdsManager.emptyAd
}

/**
 * Returns the last [AdBreak] to begin before [position], kinda like
 * [findLast][Iterable.findLast] or [first] with a custom predicate.
 */
internal fun List<AdBreak>.findLastAdBreakBefore(position: Int): AdBreak {
  // The comparison is strict, so a break starting exactly at position is excluded. This is the
  // last match in list order, which is the latest start only if the list is sorted.
  return lastOrNull { it.startPosition < position } ?: PrePlayAdsManager.emptyAdBreak
}

/** Number of ads across all ad groups of this [AdBreak]; 0 when there is none. */
internal val AdBreak?.size: Int get() = this?.adGroups?.flatMap { it.ads.orEmpty() }?.size ?: 0

internal fun Ad.getAdPosition(adBreaks: List<AdBreak>): Int {
  val ads = adBreaks.findAdBreakForAd(this).adGroups?.flatMap { it.ads.orEmpty() }
  // The result is 1-based, so the third ad gives 3. No matching ad gives -1 + 1 = 0, while a break
  // without ad groups gives 1.
  val position = (ads?.indexOfFirst { it.position == this.position && it.sequence == this.sequence } ?: 0) + 1

  return position
}
