/*
 * Returns true only for a non-empty list of bookmark changes, which is the same list type
 * BookmarkChangeMapper accepts.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization
import kotlin.Pair

internal object BookmarkChangeNotEmptyPredicate : (List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>) -> Boolean {
    override fun invoke(bookmarkChange: List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>): Boolean {
        return bookmarkChange.isNotEmpty()
    }
}
