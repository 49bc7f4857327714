/*
 * Creates the fragment for one layout section by asking the factory again each time it is invoked;
 * nothing is cached here.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.fragment.app.Fragment
import app.query.LayoutSection

internal class SectionFragmentProvider(
    val sectionFragmentFactory: SectionPagerAdapter.SectionFragmentFactory,
    val section: LayoutSection,
) : () -> Fragment {

    override fun invoke(): Fragment =
        sectionFragmentFactory.createSectionFragment(section)
}
