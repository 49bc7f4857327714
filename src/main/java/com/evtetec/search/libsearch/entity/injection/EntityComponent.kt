/*
 * Declares the abstract MVI component for the entity screen, typed on EntityIntent and
 * EntityViewState, and a builder that takes EntityDependencies before build().
 */
package com.evtetec.search.libsearch.entity.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.search.libsearch.entity.view.EntityIntent
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState

abstract class EntityComponent : MviComponent<EntityIntent, EntityViewState>() {
    interface Builder {
        fun build(): EntityComponent

        fun dependencies(dependencies: EntityDependencies): Builder
    }
}
