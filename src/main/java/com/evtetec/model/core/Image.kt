/*
 * Holds an image URL with optional crops and picks a URL for each aspect ratio, falling back to
 * url when no crop is found; every lookup uses a CropMap built once from crops.
 */
package com.evtetec.model.core

data class Image(val url: String?,
                  val placeholder: String? = null,
                  val imageTokenRequired: Boolean = true,
                  val crops: Set<Crop> = setOf(),
                  val credit: String? = null,
                  val ratio: AspectRatio2? = null) : CropLookup {

    private val cropLookup: CropMap = CropMap(crops)

    override fun findCrop(aspectRatio: AspectRatio2): Crop? {
        return cropLookup.findCrop(aspectRatio)
    }

    /**
     * Calls findCropOrDefault, so CropMap decides which crop stands in for a missing ratio.
     */
    fun findCrop2(aspectRatio: AspectRatio2): Crop? {
        return cropLookup.findCropOrDefault(aspectRatio)
    }


    fun getUrlForRatio(ratio: AspectRatio2?): String? {
        return ratio?.let {
            findCrop2(ratio)?.url
        } ?: url
    }

    @Deprecated("Use the constructor with crops instead")
    constructor(url: String?, placeholder: String?, imageTokenRequired: Boolean, credit: String?, ratio: AspectRatio2?) :
            this(url, placeholder, imageTokenRequired, setOf(), credit, ratio)

    val croppedUrl: String?
        get() = ratio?.let {
            findCrop2(it)?.url
        } ?: url

    /**
     * Tries the Fit crop, then url, then an empty string, so the result is never null.
     */
    val defaultUrl: String
        get() = findCrop(AspectRatio2.Fit)?.url ?: this.url ?: ""

}
