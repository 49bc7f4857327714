package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import hs.w_2
import permission.IssuePermission

/**
 * Resolves the IssuePermission detail for a component's card.
 */
interface CardDetailSource {
    fun getCardDetail(componentData: ComponentData<*>): w_2<IssuePermission>
}
