/*
 * Builds the library host view model and the factories it depends on. The result factory receives
 * the configuration service, while the view state and side effect factories take no arguments.
 * provideViewModel hands these, the default state, an error handler and the bread crumber to a
 * factory, then asks the fragment's ViewModelProvider for the instance, so it lives as long as the
 * fragment's ViewModelStore.
 */
package com.evtetec.cuento.layout.library.injection.host

import androidx.lifecycle.ViewModelProvider
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostResultFactory
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostSideEffectFactory
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostViewModel
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostViewState
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostViewStateFactory
import libraryhost.ConfigurationService
import libraryhost.LibraryHostFragment
import support.BreadCrumber
import app.fragment.viewmodel.ViewModelFactoryBuilder

class LibraryHostFragmentViewModelModule {
    fun provideResultFactory(
            configurationService: ConfigurationService) =
            LibraryHostResultFactory(configurationService)

    fun provideSideEffectFactory() = LibraryHostSideEffectFactory()

    fun provideViewModel(fragment: LibraryHostFragment,
                         resultFactory: LibraryHostResultFactory,
                         viewStateFactory: LibraryHostViewStateFactory,
                         sideEffectFactory: LibraryHostSideEffectFactory,
                         defaultViewState: LibraryHostViewState,
                         exceptionHandler: (String, Throwable) -> Unit,
                         breadCrumber: BreadCrumber): LibraryHostViewModel {
        // This lambda runs only when no LibraryHostViewModel is stored yet; if one exists, for
        // example after a configuration change, that instance is returned and the arguments passed
        // here are unused.
        val viewModelFactory = ViewModelFactoryBuilder()
                .add(LibraryHostViewModel::class.java) { LibraryHostViewModel(
                        resultFactory,
                        viewStateFactory,
                        sideEffectFactory,
                        defaultViewState,
                        {
                            // Tags each error with the view model's class name before it reaches
                            // the shared handler.
                            exceptionHandler(LibraryHostViewModel::class.java.name, it)
                        },
                        breadCrumber) }
                .build()
        return ViewModelProvider(fragment, viewModelFactory).get(LibraryHostViewModel::class.java)
    }

    fun provideViewStateFactory() = LibraryHostViewStateFactory()
}
