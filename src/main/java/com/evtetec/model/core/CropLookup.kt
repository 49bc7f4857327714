/*
 * Finds the Crop for an AspectRatio2; a null result means no crop matches.
 */
package com.evtetec.model.core

interface CropLookup {

    fun findCrop(aspectRatio: AspectRatio2): Crop?
}
