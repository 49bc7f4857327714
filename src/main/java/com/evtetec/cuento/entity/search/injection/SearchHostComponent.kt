package com.evtetec.cuento.entity.search.injection

import com.evtetec.cuento.entity.search.view.SearchIntent
import com.evtetec.dependencyinjection.MviComponent
import searchhost.SearchHostViewState

/**
 * The search host's cycle and router, built for its activity.
 */
abstract class SearchHostComponent : MviComponent<SearchIntent, SearchHostViewState>()
