/*
 * Dagger component that assembles the filter menu's MVI graph from the four listed modules and the
 * externally supplied FilterMenuDependencies.
 */
package com.evtetec.filterMenu.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.filterMenu.view.FilterMenuAction
import dagger.Component
import filter.reducer.FilterMenuViewState

@Component(
    dependencies = [FilterMenuDependencies::class],
    modules = [FilterMenuFragmentModule::class, FilterMenuMviModule::class, FilterMenuModule::class, FilterMenuViewModelModule::class]
)
abstract class FilterMenuComponent : MviComponent<FilterMenuAction, FilterMenuViewState>() {

    /**
     * Both fragmentModule and dependencies must be set before build. Dagger rejects a build that
     * is missing a constructor-argument module or a component dependency.
     */
    @Component.Builder
    interface FilterMenuComponentBuilder {

        fun fragmentModule(filterMenuFragmentModule: FilterMenuFragmentModule): FilterMenuComponentBuilder

        fun dependencies(dependencies: FilterMenuDependencies): FilterMenuComponentBuilder

        fun build(): FilterMenuComponent
    }
}
