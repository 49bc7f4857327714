/*
 * Builds the library host view from the fragment manager and saved state registry, with an error
 * handler that tags each error with LibraryHostFragment's class name.
 */
package com.evtetec.cuento.layout.library.injection.host

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.layout.library.view.host.LibraryHostView
import libraryhost.LibraryHostFragment

class LibraryHostFragmentViewModule {

    fun provideView(
            fragmentManager: FragmentManager,
            savedStateRegistry: SavedStateRegistry,
            exceptionHandler: (String, Throwable) -> Unit)
            = LibraryHostView(
            fragmentManager,
            savedStateRegistry) {
        exceptionHandler(LibraryHostFragment::class.java.name, it)
    }
}
