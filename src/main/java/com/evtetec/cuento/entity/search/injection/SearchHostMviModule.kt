package com.evtetec.cuento.entity.search.injection

import com.evtetec.cuento.entity.search.view.SearchHostView
import com.evtetec.cuento.entity.search.view.SearchIntent
import com.evtetec.dependencyinjection.AndroidMviModule
import searchhost.SearchHostViewModel
import searchhost.SearchHostViewState

internal class SearchHostMviModule :
    AndroidMviModule<SearchIntent, SearchHostViewState, SearchHostView, SearchHostViewModel>() {

    /**
     * Starts with an empty search bar until the launch's query arrives.
     */
    fun provideDefaultViewState(): SearchHostViewState = SearchHostViewState("")
}
