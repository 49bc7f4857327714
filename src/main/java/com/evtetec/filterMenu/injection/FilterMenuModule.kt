/*
 * Binds the fragment's emit method as the sink for FilterMenuEvent values and builds a
 * FilterMenuComponent from a builder, the dependencies and the fragment.
 */
package com.evtetec.filterMenu.injection

import com.evtetec.filterMenu.data.FilterMenuEvent
import com.evtetec.filterMenu.injection.FilterMenuComponent.FilterMenuComponentBuilder
import dagger.Module
import dagger.Provides
import filter.datepicker.FilterMenuFragment

@Suppress("unused")
@Module
class FilterMenuModule {

    /**
     * Every event passed to the returned function is forwarded to the fragment's emit.
     */
    @Provides
    fun providesFilterMenuEventPublisher(fragment: FilterMenuFragment): (FilterMenuEvent) -> Unit =
        fragment::emit

    /**
     * Creates a new FilterMenuFragmentModule around the given fragment on every call.
     */
    @Provides
    fun provideFilterMenuComponent(
        builder: FilterMenuComponentBuilder,
        dependencies: FilterMenuDependencies,
        fragment: FilterMenuFragment
    ): FilterMenuComponent = builder
        .fragmentModule(FilterMenuFragmentModule(fragment))
        .dependencies(dependencies)
        .build()

}
