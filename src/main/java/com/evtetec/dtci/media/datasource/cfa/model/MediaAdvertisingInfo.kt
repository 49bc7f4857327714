/*
 * Holds two optional string-to-string maps, base and custom, read from JSON by the generated
 * adapter. Equality and hashing compare both maps by content, and a null map hashes as 0.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MediaAdvertisingInfo(
	val base: Map<String, String>? = null,
	val custom: Map<String, String>? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MediaAdvertisingInfo) return false

		if (base != other.base) return false
		if (custom != other.custom) return false

		return true
	}

	override fun hashCode(): Int {
		var result = base?.hashCode() ?: 0
		result = 31 * result + (custom?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "MediaAdvertisingInfo(base=$base, custom=$custom)"
	}
}
