/*
 * Renders one section as a navigation destination by hosting its fragment in a full-width
 * FragmentContainer keyed by the section id. The fragment provider is remembered in the
 * composition and rebuilt only when the factory or the section changes, so recomposition does not
 * hand the container a new provider.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import app.query.LayoutSection
import app.android.util.Stabilizer

internal class SectionNavEntryContent(
    val fragmentManager: Stabilizer<FragmentManager>,
    val sectionFragmentFactory: EntityLayoutFragments.SectionFragmentFactory,
    val section: LayoutSection,
    val dirty: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        renderSection(entry, composer, changed)
    }

    fun renderSection(
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // There is no skipping check here, so the body runs in full each time it is invoked.
        if (isTraceInProgress()) {
            traceEventStart(-2089027950, changed, -1, "com.evtetec.cuento.entity.layout.view.Sections.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EntityLayoutComposeView.kt:683)")
        }
        val modifier = Modifier.fillMaxWidth()
        val manager = fragmentManager
        val factory = sectionFragmentFactory
        val currentSection = section
        // Remembers the fragment provider, keyed on the factory and the section
        composer.startReplaceableGroup(511388516)
        // Boolean or does not short-circuit, so both keys are compared on every pass; if either
        // differs from the last composition the provider is recreated.
        val invalid = composer.changed(factory) or composer.changed(currentSection)
        var fragmentProvider = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, as on the first composition.
        if (invalid || fragmentProvider == Composer.Empty) {
            fragmentProvider = SectionFragmentProvider(factory, currentSection)
            composer.updateRememberedValue(fragmentProvider)
        }
        composer.endReplaceableGroup()
        FragmentContainer(
            modifier,
            manager,
            fragmentProvider as () -> Fragment,
            section.id,
            composer,
            dirty shr 3 and 0x70 or 6,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
