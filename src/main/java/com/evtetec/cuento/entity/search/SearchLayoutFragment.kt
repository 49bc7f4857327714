/*
 * Builds a search fragment from a query and an optional auto-correct flag by routing both through
 * the shared entity fragment factory, which is given a lambda that creates the concrete
 * SearchLayoutFragment.
 */
package com.evtetec.cuento.entity.search

import entity.EntityIntent
import entity.createEntityFragment
import com.evtetec.cuento.entity.search.SearchLayoutFragment

fun createSearchLayoutFragment(query: String, autoCorrect: Boolean?): SearchLayoutFragment {
    // The cast back to SearchLayoutFragment throws ClassCastException if createEntityFragment
    // returns an instance other than the one the lambda creates.
    return createEntityFragment(
        EntityIntent.Search(query, autoCorrect),
        fragmentFactory = { SearchLayoutFragment() }
    ) as SearchLayoutFragment
}

/**
 * The search layout's fragment: a [ui.layout.LayoutFragment] for a search identifier.
 */
class SearchLayoutFragment : ui.layout.LayoutFragment()
