/*
 * Links the bottom sheet fragment to the view menu: it exposes the fragment's emitEvent as a plain
 * callback and assembles ViewMenuComponent from that fragment and the given dependencies.
 */
package com.evtetec.viewMenu.injection

import app.viewmenu.fragment.ViewMenuBottomSheetFragment
import com.evtetec.viewMenu.data.ViewOptionAction

class ViewMenuModule {

    /**
     * The bound reference keeps the fragment reachable for as long as the returned function is
     * held.
     */
    fun provideViewMenuEventPublisher(fragment: ViewMenuBottomSheetFragment): (ViewOptionAction) -> Unit =
        fragment::emitEvent

    fun provideViewMenuComponent(
        builder: ViewMenuComponent.Builder,
        dependencies: ViewMenuDependencies,
        fragment: ViewMenuBottomSheetFragment
    ): ViewMenuComponent = builder
        .fragmentModule(ViewMenuFragmentModule(fragment))
        .dependencies(dependencies)
        .build()
}
