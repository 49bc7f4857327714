/*
 * Declares the search screen's MVI component over SearchIntent and SearchViewState. Its Builder
 * must receive SearchDependencies before build() produces it.
 */
package com.evtetec.search.libsearch.search.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.search.libsearch.search.view.SearchIntent
import com.evtetec.search.libsearch.search.viewModel.SearchViewState

abstract class SearchComponent : MviComponent<SearchIntent, SearchViewState>() {
    interface Builder {
        fun addDependencies(dependencies: SearchDependencies): Builder

        fun build(): SearchComponent
    }
}
