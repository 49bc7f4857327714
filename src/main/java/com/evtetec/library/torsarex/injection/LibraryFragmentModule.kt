package com.evtetec.library.torsarex.injection

import com.evtetec.dependencyinjection.MviToolbarFragmentModule
import com.evtetec.library.torsarex.LibraryFragment

/**
 * Fragment module of the [LibraryFragment], passed to [LibraryViewComponent.Builder].
 */
class LibraryFragmentModule(fragment: LibraryFragment) :
        MviToolbarFragmentModule<LibraryFragment>(fragment)
