/*
 * Builds a feed fragment for a layout section by packing the section, its content configuration
 * and the focused component id into PrinoTia fragment arguments and handing them to the navigator.
 * passSectionDataAsArguments decides whether the whole section or only its class and id travel in
 * the arguments.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.fragment.app.Fragment
import com.evtetec.model.core.EntityRef
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.navigation.FragmentArguments
import app.query.LayoutSection
import prism.PrismContentConfiguration

/** Creates component feed fragments for layout sections. */
class PrinoTiaSectionFactory(
    private val prinoTiaFragmentFactory: PrinoTiaFragmentNavigator,
    private val focusedComponentId: String?,
    private val defaultColumnCount: Int,
    private val passSectionDataAsArguments: Boolean
) : SectionPagerAdapter.SectionFragmentFactory {

    /**
     * Fallback configuration is a vertical linear group whose items span defaultColumnCount
     * columns; for example, 2 gives ItemWidth(2.0, COLUMNS).
     */
    private fun defaultGroupStyle() =
        PrismContentConfiguration(
            groupStyle = GroupStyle.Linear(GroupStyle.Orientation.VERTICAL),
            itemWidth = ItemWidth(defaultColumnCount.toFloat(), ItemWidth.ItemWidthUnit.COLUMNS)
        )

    override fun createSectionFragment(section: LayoutSection): Fragment {
        val fragmentArguments = buildFragmentArguments(section)
        return prinoTiaFragmentFactory.createFragment(fragmentArguments)
    }

    /**
     * A new default configuration is built on each call when the section has none;
     * focusedComponentId is the same for every section this factory creates.
     */
    private fun buildFragmentArguments(section: LayoutSection): FragmentArguments.PrinoTia =
        FragmentArguments.PrinoTia(
            // Pass either the section itself or only a reference to it by id.
            sectionContent = if (passSectionDataAsArguments) {
                EntityRef.EntityInstance(section)
            } else {
                EntityRef.EntityReference(LayoutSection::class.java, section.id)
            },
            // Use the section's own prism configuration if present, fall back to default.
            prismContentConfiguration = section.prismContentConfiguration ?: defaultGroupStyle(),
            focusedComponentId = focusedComponentId
        )
}
