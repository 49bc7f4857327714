/*
 * Wires the library's result, view-state and side-effect factories, default state, exception
 * handler and breadcrumb listener into the shared MVI view model. Note that the superclass takes
 * the default state before the side-effect factory.
 */
package com.evtetec.library.torsarex.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.library.torsarex.view.LibraryViewAction
import com.evtetec.mvi.AndroidMviViewModel

class LibraryViewModel(
    resultFactory: LibraryResultFactory,
    viewStateFactory: LibraryViewStateFactory,
    sideEffectFactory: LibrarySideEffectFactory,
    defaultViewState: LibraryViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<LibraryViewAction, LibraryAction, LibraryViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
