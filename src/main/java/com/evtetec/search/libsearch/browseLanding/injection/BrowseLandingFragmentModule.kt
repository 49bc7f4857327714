/*
 * Binds the browse landing fragment into the generic toolbar fragment module and adds no bindings
 * of its own.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.dependencyinjection.MviToolbarFragmentModule
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment

class BrowseLandingFragmentModule(fragment: BrowseLandingFragment) : MviToolbarFragmentModule<BrowseLandingFragment>(fragment)
