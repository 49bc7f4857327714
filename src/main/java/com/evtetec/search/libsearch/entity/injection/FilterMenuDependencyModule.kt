/*
 * Builds the FilterMenuDependencies for the filter menu. The courier and MVI dispatcher come from
 * the entity dependencies, the cycle facade comes from the subcomponent, and views and actions
 * come from FilterMenuViewFactory and the FilterListIntent constructor.
 */
package com.evtetec.search.libsearch.entity.injection

import com.evtetec.filterMenu.injection.FilterMenuDependencies
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.search.libsearch.entity.view.filter.FilterListIntent
import com.evtetec.search.libsearch.entity.view.filter.FilterMenuViewFactory

class FilterMenuDependencyModule {

    fun provideFilterMenuDependencies(
        entityDependencies: EntityDependencies,
        subcomponent: EntitySubcomponent
    ) =
        FilterMenuDependencies(
            courier = entityDependencies.courier,
            mviDispatcher = entityDependencies.mviDispatcher(),
            mviCycleFacade = subcomponent.mviCycleFacade() as AndroidMviCycleFacade<MviIntent, MviViewState>,
            filterMenuViewFactory = FilterMenuViewFactory,
            actionFactory = ::FilterListIntent
        )
}
