/*
 * Builds a PrinoTiaFragment with an argument Bundle that parseArguments later reads back under the
 * same keys.
 */
package com.evtetec.prinotia

import android.os.Bundle
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import prism.PrismContentConfiguration
import app.query.LayoutSection

fun newInstance(
    sectionContent: EntityRef<LayoutSection>,
    prismContentConfiguration: PrismContentConfiguration,
    focusedComponentId: String?
): PrinoTiaFragment =
    PrinoTiaFragment()
        .also { fragment ->
            fragment.arguments = Bundle().apply {
                // Only a resolved instance is parcelled; a bare reference leaves the section
                // parcel out, so parseArguments yields a null layoutSection.
                if (sectionContent is EntityRef.EntityInstance) {
                    putParcelable("ARGUMENT_LAYOUT_SECTION", sectionContent.value)
                }
                putParcelable("ARGUMENT_PRISM_CONTENT_CONFIGURATION", prismContentConfiguration)
                putString("ARGUMENT_FOCUSED_COMPONENT_ID", focusedComponentId)
                (sectionContent as? Identifiable)?.let {
                    // sectionContent that is not Identifiable throws here, inside apply, so no
                    // fragment is returned; otherwise the id key is always written.
                    putString("ARGUMENT_LAYOUT_SECTION_ID", it.id)
                } ?: throw IllegalArgumentException("Cannot be resolved to section data.")
            }
        }
