package com.evtetec.model.core

class CropMap(crops: Set<Crop>) : CropLookup {
    /**
     * If two crops share an aspect ratio, associateBy keeps the last one.
     */
    private val crops: Map<AspectRatio2, Crop> = crops.associateBy { it.aspectRatio }

    /**
     * Returns null when this ratio has no crop.
     */
    override fun findCrop(aspectRatio: AspectRatio2): Crop? = crops[aspectRatio]

    // Falls back to the Fit crop when the requested ratio has none
    fun findCropOrDefault(aspectRatio: AspectRatio2): Crop? = findCrop(aspectRatio) ?: findCrop(AspectRatio2.Fit)
}
