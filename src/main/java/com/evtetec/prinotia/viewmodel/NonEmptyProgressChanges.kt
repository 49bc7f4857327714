package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.BaseImageCardAdapter
import com.evtetec.prism.card.personalization.Personalization

internal object NonEmptyProgressChanges :
    (List<Pair<BaseImageCardAdapter.ContentKey<*>, (Personalization) -> Personalization>>) -> Boolean {

    /**
     * False only for an empty list; any list of one or more pairs passes.
     */
    override fun invoke(it: List<Pair<BaseImageCardAdapter.ContentKey<*>, (Personalization) -> Personalization>>): Boolean =
        it.isNotEmpty()

}
