package com.evtetec.navigation

import androidx.fragment.app.Fragment

/**
 * Creates the fragment that shows the results of a search.
 */
fun interface SearchFragmentFactory {
    fun create(arguments: FragmentArguments.SearchArguments): Fragment
}
