/*
 * Describes one media item decoded from JSON, with every property defaulting to null, zero or an
 * empty collection when it is absent. Nested values such as source, images, text tracks,
 * advertising info, network and schedule are their own model types. Equality, hashing and toString
 * each walk all sixteen properties in declaration order, so adding a property means updating all
 * three.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the JSON adapter for this class, and properties missing from the
 * JSON take the constructor defaults shown here.
 */
@JsonClass(generateAdapter = true)
class Media(
	val id: String? = null,
	val title: String? = null,
	val source: MediaSource? = null,
	val description: String? = null,
	val duration: Int = 0,
	val language: String? = null,
	val type: String? = null,
	val entityType: String? = null,
	val streamType: String? = null,
	val tracking: Map<String, Map<String, Any>> = mapOf(),
	val authenticationTypes: List<String> = listOf(),
	val images: List<MediaImage> = listOf(),
	val textTracks: List<TextTrack> = listOf(),
	val advertisingInfo: MediaAdvertisingInfo? = null,
	val network: MediaNetwork? = null,
	val schedule: MediaSchedule? = null
) {
	/**
	 * Nested models are compared through their own equals. Lists and maps compare by content, so
	 * two decodes of the same JSON are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Media) return false

		if (id != other.id) return false
		if (title != other.title) return false
		if (source != other.source) return false
		if (description != other.description) return false
		if (duration != other.duration) return false
		if (language != other.language) return false
		if (type != other.type) return false
		if (entityType != other.entityType) return false
		if (streamType != other.streamType) return false
		// The inner Map<String, Any> values are compared with their own equals, so mixed JSON
		// numbers, strings or nested maps must match exactly.
		if (tracking != other.tracking) return false
		if (authenticationTypes != other.authenticationTypes) return false
		if (images != other.images) return false
		if (textTracks != other.textTracks) return false
		if (advertisingInfo != other.advertisingInfo) return false
		if (network != other.network) return false
		if (schedule != other.schedule) return false

		return true
	}

	override fun hashCode(): Int {
		// A null property contributes 0, the same as Kotlin's default for nullable values.
		var result = id?.hashCode() ?: 0
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (source?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		// duration is added as its raw Int value, so for example 30 and 31 change the hash by
		// exactly 1 at this step.
		result = 31 * result + duration
		result = 31 * result + (language?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (entityType?.hashCode() ?: 0)
		result = 31 * result + (streamType?.hashCode() ?: 0)
		// A list's or map's hash is built from its elements' hashes. The same images in a
		// different order make the lists unequal and usually give a different hash.
		result = 31 * result + tracking.hashCode()
		result = 31 * result + authenticationTypes.hashCode()
		result = 31 * result + images.hashCode()
		result = 31 * result + textTracks.hashCode()
		result = 31 * result + (advertisingInfo?.hashCode() ?: 0)
		result = 31 * result + (network?.hashCode() ?: 0)
		result = 31 * result + (schedule?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Media(id=$id, title=$title, source=$source, description=$description, duration=$duration, language=$language, type=$type, entityType=$entityType, streamType=$streamType, tracking=$tracking, authenticationTypes=$authenticationTypes, images=$images, textTracks=$textTracks, advertisingInfo=$advertisingInfo, network=$network, schedule=$schedule)"
	}
}
