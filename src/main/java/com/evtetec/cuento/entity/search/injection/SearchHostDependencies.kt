package com.evtetec.cuento.entity.search.injection

import searchtheme.SearchThemeConfiguration

/**
 * Outside dependencies of the search host: the theme its search bar and results are drawn in.
 */
class SearchHostDependencies(
    val searchThemeConfiguration: SearchThemeConfiguration
)
