/*
 * Sealed base for magazine lead card data. It declares the fields the lead binder reads and, as a
 * CardStateSource, lets each subclass choose the card's state; tags is always empty.
 */
package com.evtetec.prism.ui.torsarex.magazine

import app.card2.CardStateSource
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.ImageAsset
import com.evtetec.prism.card.ComponentDetail
import app.issue.Issue2

sealed class TorsaRexMagazineLeadComponentDetail : ComponentDetail.Standard.PlainComponent(),
    CardStateSource {
    override val tags: List<String> = emptyList()
    abstract val thumbnail: ImageAsset
    abstract val primaryText: String
    abstract val actions: Actions2?
    abstract val content: EntityRef.EntityInstance<Issue2>
    abstract val isUserEntitled: Boolean

}
