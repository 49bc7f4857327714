/*
 * Declares the abstract MVI component for the view menu over ViewMenuIntent and ViewMenuViewState;
 * ViewMenuModule fills its builder with dependencies and a fragment module, then calls build.
 */
package com.evtetec.viewMenu.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.viewMenu.view.ViewMenuIntent
import ui.viewmenu.ViewMenuViewState

abstract class ViewMenuComponent :
    MviComponent<ViewMenuIntent, ViewMenuViewState>() {

    interface Builder {
        fun dependencies(dependencies: ViewMenuDependencies): ViewMenuComponent.Builder
        fun fragmentModule(viewMenuFragmentModule: ViewMenuFragmentModule): ViewMenuComponent.Builder
        fun build(): ViewMenuComponent
    }
}
