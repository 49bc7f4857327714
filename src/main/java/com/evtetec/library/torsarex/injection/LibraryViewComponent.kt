/*
 * Declares the library screen's MVI component over LibraryViewAction and LibraryViewState,
 * exposing the view as an EventNodeProvider and the presenter as an EventFilter. Its Builder takes
 * a fragment module and dependencies before build.
 */
package com.evtetec.library.torsarex.injection

import app.event.EventFilter
import app.event.EventNodeProvider
import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.library.torsarex.view.LibraryViewAction
import com.evtetec.library.torsarex.viewmodel.LibraryViewState

/**
 * Component of the library feature, built from a [LibraryFragmentModule] and [LibraryDependencies].
 */
abstract class LibraryViewComponent : MviComponent<LibraryViewAction, LibraryViewState>() {

    abstract fun getView(): EventNodeProvider

    abstract fun getPresenter(): EventFilter

    interface Builder {
        fun setFragmentModule(module: LibraryFragmentModule): Builder

        fun setDependencies(module: LibraryDependencies): Builder

        fun build(): LibraryViewComponent
    }
}
