/*
 * Names the three scale types, each paired with a lowercase string value.
 */
package com.evtetec.ui.widgets.combiner

enum class CombinerScaleType(val type: String) {
    CROP("crop"),
    STRETCH("stretch"),
    BORDER("border")
}
