/*
 * Describes one named image crop with its URL and size, all optional and decoded from JSON by the
 * generated adapter. Equality and hashing compare all three properties, using MediaImageSize's own
 * equals and hashCode for the size.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MediaCrop(
	val name: String? = null,
	val url: String? = null,
	val size: MediaImageSize? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MediaCrop) return false

		if (name != other.name) return false
		if (url != other.url) return false
		if (size != other.size) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name?.hashCode() ?: 0
		result = 31 * result + (url?.hashCode() ?: 0)
		result = 31 * result + (size?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "MediaCrop(name=$name, url=$url, size=$size)"
	}
}
