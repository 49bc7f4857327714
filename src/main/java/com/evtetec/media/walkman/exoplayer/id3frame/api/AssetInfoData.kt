/*
 * Holds the asset metadata read from JSON, mapping snake_case keys onto Kotlin properties and
 * reading the three flag properties through the IntAsBooleanType qualifier. Any key missing from
 * the JSON keeps its declared default; note that both ratings default to -1 rather than 0.
 * toAssetInfo copies every property, unchanged, into an AssetInfoPayload.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.api

import com.evtetec.media.walkman.exoplayer.helpers.IntAsBooleanType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import media.AssetInfoPayload

@JsonClass(generateAdapter = true)
data class AssetInfoData(
    @IntAsBooleanType
    @Json(name = "audio_only")
    val isAudioOnly: Boolean = false,

    @IntAsBooleanType
    @Json(name = "is_ad")
    val isAd: Boolean = false,

    @IntAsBooleanType
    val error: Boolean = false,

    @Json(name = "tv_rating")
    val tvRating: Int = -1,

    @Json(name = "movie_rating")
    val movieRating: Int = -1,

    @Json(name = "rating_flags")
    val ratingFlags: Int = 0,

    @Json(name = "max_slice")
    val maxSlice: Int = 0,

    @Json(name = "slice_dur")
    val sliceDuration: Double = 0.0,

    val duration: Double = 0.0,

    @Json(name = "thumb_prefix")
    val thumbnailPrefix: String? = null,

    @Json(name = "owner")
    val ownerId: String? = null,

    @Json(name = "desc")
    val assetDescription: String? = null,

    @Json(name = "asset")
    val assetId: String? = null
) {
    /**
     * Arguments are passed by position, so their order must follow AssetInfoPayload's constructor
     * parameters exactly; reordering either side silently swaps same-typed values such as the two
     * ratings or the four strings.
     */
    fun toAssetInfo() = AssetInfoPayload(
        isAudioOnly,
        isAd,
        error,
        tvRating,
        movieRating,
        ratingFlags,
        maxSlice,
        sliceDuration,
        duration,
        thumbnailPrefix,
        ownerId,
        assetDescription,
        assetId
    )
}
