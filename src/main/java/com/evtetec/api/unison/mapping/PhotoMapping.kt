/*
 * Maps raw Photo, Image and Crop records into the core PhotoRef, PhotoImage and ImageCrop models,
 * replacing missing fields with defaults.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Crop
import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.Photo
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.ImageCrop
import com.evtetec.model.core.PhotoImage
import com.evtetec.model.core.PhotoRef

fun Photo.toPhoto() = PhotoRef(
	id = id,
	type = type,
	link = link,
	image = image.toImage(),
	metadata = metadata.mapMetadata(),
	styles = (
		styles.mapStyleToTextStyle() +
			links.mapLinkToTextStyle()
		).toList(),
)

fun Crop.toCropImage() = ImageCrop(
	id = id ?: "",
	ratio = Dimensions(
		width = size?.width,
		height = size?.height
	),
	aspectRatio = (aspectRatio ?: "")
		.mapAspectRatio()
			?: AspectRatio.Default,
)

fun Image.toImage() = PhotoImage(
	format = format ?: "",
	tags = tags,
	isLocalized = isLocalized ?: true,
	image = image
		.asSequence()
		.map(Crop::toCropImage)
		.constrainOnce(),
)
