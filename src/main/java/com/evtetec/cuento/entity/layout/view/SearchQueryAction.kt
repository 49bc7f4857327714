package com.evtetec.cuento.entity.layout.view

/**
 * Model class used by entity layouts to dispatch search related actions such as clearing the contents of the search.
 */
sealed class SearchQueryAction {
    /**
     * The only action, so a when over SearchQueryAction needs just this branch.
     */
    data object ClearQuery : SearchQueryAction()
}
