/*
 * Holds the values parsed from the fragment's Bundle; only layoutSection and focusedComponentId
 * are typed as possibly absent.
 */
package com.evtetec.prinotia

import prism.PrismContentConfiguration
import app.query.LayoutSection

data class PrinoTiaArguments(
    val layoutSectionId: String,
    val layoutSection: LayoutSection?,
    val focusedComponentId: String?,
    val prismContentConfiguration: PrismContentConfiguration
)
