/*
 * Contract for types that report a Placement; FeatureContext implements it.
 */
package com.evtetec.model.core

interface PlacementSource {
    fun getPlacement(): Placement
}
