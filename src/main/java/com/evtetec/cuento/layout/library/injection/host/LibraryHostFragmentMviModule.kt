/*
 * Supplies the MVI wiring for the library host screen: the view, its first action, its default
 * state, the stream of later actions, the relay and the navigator. Later actions come from
 * LibraryEvent system events, each turned into a loaded action. The navigator is read from the
 * same view instance that the module provides.
 */
package com.evtetec.cuento.layout.library.injection.host

import com.evtetec.cuento.layout.library.view.host.LibraryHostAction
import com.evtetec.cuento.layout.library.view.host.LibraryHostView
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostViewModel
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostViewState
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.LifecycleEventModule
import com.evtetec.mvi.ActionRelay
import core.LibraryEvent
import core.MviView
import core.Navigator
import core.SystemEventRelay
import relay.LibraryHostRelay

class LibraryHostFragmentMviModule :
    AndroidMviModule<LibraryHostAction, LibraryHostViewState, LibraryHostView, LibraryHostViewModel>(),
    LifecycleEventModule {

    fun provideLibraryHostView(view: LibraryHostView): MviView = view

    fun provideHostViewAction(): LibraryHostAction = LibraryHostAction.LibraryHostActionInitial

    /**
     * Starts at the initial navigation state with an empty list.
     */
    fun provideDefaultViewState() =
            LibraryHostViewState(LibraryHostViewState.Navigation.InitialState,
                    emptyList())

    fun provideLibraryHostIntentObservable(
            systemEventRelay: SystemEventRelay) = systemEventRelay.observe(
            LibraryEvent::class.java).map<LibraryHostAction> {
            // The type argument widens each mapped item to LibraryHostAction, so the stream
            // matches the screen's action type; destination, title and origin are copied from the
            // event.
            LibraryHostAction.LibraryHostActionLoaded(it.destination, it.title, it.origin) }

    fun provideHostRelay(): ActionRelay = LibraryHostRelay()

    fun provideHostNavigation(
            view: LibraryHostView): Navigator = view.navigator
}
