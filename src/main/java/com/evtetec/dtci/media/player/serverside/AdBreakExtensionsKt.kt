/*
 * Locates ads and ad breaks in a server-side ad timeline by position or by identity, substituting
 * ServerSideAdsManager's default ad or break when nothing matches; indexOfAd builds on
 * findAdBreakForAd.
 */
package com.evtetec.dtci.media.player.serverside

import ads.Ad
import ads.AdBreak
import kotlin.math.abs

/**
 * Gives a 1-based index matched on start and end; an ad missing from its break gives 0, and a
 * break with no pods gives 1.
 */
fun Ad.indexOfAd(adBreaks: List<AdBreak>): Int = adBreaks.findAdBreakForAd(this).adPods?.flatMap { it.ads ?: listOf() }?.indexOfFirst { it.start == this.start && it.end == this.end }.let { (it ?: 0) + 1 }

fun AdBreak?.countAds(): Int = this?.adPods?.flatMap { it.ads ?: listOf() }?.count() ?: 0

fun List<AdBreak>.findAdForPosition(position: Int, advertiser: String?): Ad = when {
    advertiser == null -> ServerSideAdsManager.defaultAdMetadata

    else -> {
        val adBreak = minByOrNull { Math.abs(position - it.start) } //find the closest AdBreak to the given position

        adBreak?.adPods?.filter {
            val firstAd = it.ads?.firstOrNull() ?: return@filter false
            return@filter when {
                // Each pod's first ad decides the match, using its own advertiser or else the one
                // in its info.
                firstAd.hasOwnAdvertiser -> firstAd.advertiser == advertiser
                else -> firstAd.info?.advertiser == advertiser
            }
        }?.minByOrNull { //find the AdPod with the closest starting point to our position.
            val ad = it.ads?.firstOrNull() ?: ServerSideAdsManager.defaultAdMetadata
            abs(position - ad.start)
        }?.ads?.firstOrNull() //now find find that pods first ad.
    }
} ?: ServerSideAdsManager.defaultAdMetadata

fun List<AdBreak>.findAdBreakForPosition(position: Int): AdBreak? {
    // Both ends are inclusive; if breaks overlap, the first listed wins.
    return this.firstOrNull { position in it.start..it.end }
}

fun List<AdBreak>.findAdBreakForAd(ad: Ad): AdBreak =
        this.asSequence().flatMap { adBreak ->
            adBreak.adPods.orEmpty().map { adBreak to it }
        }.flatMap { (adBreak, adPod) ->
            adPod.ads.orEmpty().map { adBreak to it }
        }.firstOrNull { (_, availableAd) ->
            availableAd == ad
        }?.first ?: ServerSideAdsManager.defaultAdBreak

/**
 * Comparison is strict, so a position equal to a break's start selects an earlier break.
 */
fun List<AdBreak>.findPrecedingAdBreak(position: Int): AdBreak =
        this.lastOrNull { position > it.start } ?: ServerSideAdsManager.defaultAdBreak
