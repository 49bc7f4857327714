/*
 * Chooses the entity layout view from the kind of dependencies passed in: view-binding
 * dependencies go to the view-binding component factory, and compose dependencies go to the
 * EntityLayoutComponent builder.
 */
package com.evtetec.cuento.entity.layout.injection

import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.mvi.view.AndroidMviView

class EntityLayoutViewModule {
    /**
     * The when has no else branch, so a new EntityLayoutViewDependencies subtype stops this
     * compiling until it gets a branch here.
     */
    fun createView(
        dependencies: EntityLayoutViewDependencies,
        viewBindingViewComponentFactory: EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory,
        composeViewComponentFactory: EntityLayoutComponent.Builder
    ): AndroidMviView<LayoutAction, EntityLayoutViewState> =
        when (dependencies) {
            is EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies -> viewBindingViewComponentFactory.create(dependencies).viewBindingView
            is EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies -> composeViewComponentFactory.withDependencies(dependencies).view
        }
}
