/*
 * Assembles a library view component by wrapping the fragment in a LibraryFragmentModule and
 * handing it, with the outside dependencies, to the supplied builder.
 */
package com.evtetec.library.torsarex.injection

import com.evtetec.library.torsarex.LibraryFragment

/**
 * Creates new instances of [LibraryViewComponent] using the given
 * [LibraryViewComponent.Builder].
 */
class LibraryComponentFactory {
    fun createComponent(
        builder: LibraryViewComponent.Builder,
        fragment: LibraryFragment,
        dependencies: LibraryDependencies
    ): LibraryViewComponent {
        // Each setter returns the builder, so the calls chain, and build comes last so the
        // component is made after both inputs are set.
        return builder
            .setFragmentModule(LibraryFragmentModule(fragment))
            .setDependencies(dependencies)
            .build()
    }
}
