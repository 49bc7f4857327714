/*
 * Holds one immutable set of caption rendering settings (text color and size, edge treatment,
 * typeface, background and window colors), each with a default. Equality and hashing cover all six
 * properties, so two styles built from the same values compare equal and can be used
 * interchangeably as map keys.
 */
package com.evtetec.datg.walkman.model

import android.graphics.Color
import android.graphics.Typeface

class CaptionStyle(
	val textColor: Int = Color.WHITE,
	val textSize: Int = 100,
	val edgeType: EdgeType = EdgeType.NONE,
	val typeface: Typeface = Typeface.MONOSPACE,
	val backgroundColor: Int = Color.BLACK,
	val windowColor: Int = Color.TRANSPARENT) {
	/**
	 * The ways the caption text outline can be drawn; NONE is the default.
	 */
	enum class EdgeType {
		NONE, DROP_SHADOW, RAISED, DEPRESSED, UNIFORM
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CaptionStyle) return false

		if (textColor != other.textColor) return false
		if (textSize != other.textSize) return false
		if (edgeType != other.edgeType) return false
		// Typeface is compared through its own equals, so two styles are equal only when that
		// equals treats their typefaces as equal.
		if (typeface != other.typeface) return false
		if (backgroundColor != other.backgroundColor) return false
		if (windowColor != other.windowColor) return false

		return true
	}

	/**
	 * Color ints such as Color.WHITE are negative, and the 31-multiplications may overflow; Int
	 * arithmetic wraps, so the hash stays consistent.
	 */
	override fun hashCode(): Int {
		var result = textColor
		result = 31 * result + textSize
		result = 31 * result + edgeType.hashCode()
		result = 31 * result + typeface.hashCode()
		result = 31 * result + backgroundColor
		result = 31 * result + windowColor
		return result
	}

	override fun toString(): String {
		return "CaptionStyle(textColor=$textColor, textSize=$textSize, edgeType=$edgeType, typeface=$typeface, backgroundColor=$backgroundColor, windowColor=$windowColor)"
	}

	companion object
}
