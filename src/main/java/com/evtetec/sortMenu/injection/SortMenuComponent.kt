/*
 * Declares the sort menu's injection component, typed by SortMenuIntent and SortMenuViewState. Its
 * builder takes a fragment module and dependencies before build().
 */
package com.evtetec.sortMenu.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.sortMenu.view.SortMenuIntent
import app.sortmenu2.SortMenuViewState

abstract class SortMenuComponent : MviComponent<SortMenuIntent, SortMenuViewState>() {

    interface Builder {

        fun setFragmentModule(module: SortMenuFragmentModule): Builder

        fun setDependencies(dependencies: SortMenuDependencies): Builder

        fun build(): SortMenuComponent
    }
}
