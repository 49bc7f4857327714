/*
 * Names the crop and scale transformation modes, each with a lowercase string value.
 */
package com.evtetec.ui.widgets.combiner

enum class CombinerTransformationMode(val type: String) {
    CROP("crop"),
    SCALE("scale")
}
