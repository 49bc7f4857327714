/*
 * Component that exposes the view-binding entity layout view; its factory builds one from the
 * view-binding variant of EntityLayoutViewDependencies.
 */
package com.evtetec.cuento.entity.layout.injection

import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView

interface EntityLayoutViewBindingComponent {
    val viewBindingView: EntityLayoutViewBindingView

    interface EntityLayoutViewBindingComponentFactory {
        fun create(dependencies: EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies): EntityLayoutViewBindingComponent
    }
}
