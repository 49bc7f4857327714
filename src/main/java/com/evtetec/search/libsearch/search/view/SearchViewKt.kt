package com.evtetec.search.libsearch.search.view

import androidx.appcompat.widget.SearchView
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentOf
import app.card2.Component
import app.card2.ComponentAction

/**
 * Gives "SearchView.savedState", since the class's simple name is SearchView.
 */
internal val savedStateKey: String = SearchView::class.simpleName + ".savedState"

/**
 * Extracts card models from the Pinwheel paged adapter.
 *
 * This function iterates through all components in the adapter and extracts
 * any EntityRef-based content from the component data, leaving out
 * search results and search suggestion content.
 *
 * @receiver The PinwheelPagedAdapter containing Component<*> with ComponentAction.
 * @return A list of EntityRef objects, excluding search results and search suggestion content.
 */
internal fun PinwheelPagedAdapter<Component<*>, ComponentAction>.extractCardModels(): List<EntityRef<*>> {
    // Content is collected first and filtered afterwards, so the result keeps the adapter's list
    // order.
    val accumulator = mutableListOf<EntityRef<*>>()

    currentList.forEach {
        // Get component data
        val data = it.data.data

        // Extract content
        when (val content = data.contentOf()) {
            // Components whose data yields no content are dropped without any signal.
            null -> {
                // Skip if can't extract content
            }

            else -> {
                accumulator += content
            }
        }
    }

    // Exclude search results and search suggestion content
    return accumulator.filterNot {
        // Exact class equality, so subclasses of these content types stay in the list.
        it.type == SearchResultsContent::class.java ||
                it.type == SearchSuggestionContent::class.java
    }
}

/**
 * Extracts the card content type from a ComponentDetail.
 *
 * This function checks if the component data is a known card type
 * (CondensedCard, RegularCard, or EnhancedCard) and returns the
 * associated content type, or null if the component is not one of these cards.
 *
 * @receiver The ComponentDetail to inspect.
 * @return The CardContentType if the data is one of these cards,
 *         null otherwise.
 */
internal fun ComponentDetail.type(): CardContentType? {
    // Any other ComponentDetail, including other CardDetail subtypes, yields null.
    return when (this) {
        is ComponentDetail.CardDetail.CondensedCard -> type
        is ComponentDetail.CardDetail.RegularCard -> type
        is ComponentDetail.CardDetail.EnhancedCard -> type
        else -> null
    }
}
