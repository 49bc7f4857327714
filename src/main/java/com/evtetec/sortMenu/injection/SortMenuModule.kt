/*
 * Provides the sort menu event publisher as a reference to the fragment's emitEvent. It also
 * builds the component, giving the builder a fragment module around that same fragment plus the
 * dependencies.
 */
package com.evtetec.sortMenu.injection

import app.sortmenu.SortMenuFragment
import com.evtetec.sortMenu.data.SortMenuEvent

class SortMenuModule {

    fun provideSortMenuEventPublisher(fragment: SortMenuFragment): (SortMenuEvent) -> Unit {
        return fragment::emitEvent
    }

    fun provideSortMenuComponent(
        builder: SortMenuComponent.Builder,
        dependencies: SortMenuDependencies,
        fragment: SortMenuFragment
    ): SortMenuComponent {
        return builder.setFragmentModule(SortMenuFragmentModule(fragment))
            .setDependencies(dependencies)
            .build()
    }
}
