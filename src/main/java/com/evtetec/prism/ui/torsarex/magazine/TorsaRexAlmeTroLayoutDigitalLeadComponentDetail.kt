/*
 * Holds the data for a digital magazine lead card: the base lead fields plus an article count and
 * an issue date, with the issue entity also serving as the card's state.
 */
package com.evtetec.prism.ui.torsarex.magazine

import com.evtetec.model.core.Actions2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.ImageAsset
import app.issue.Issue2

data class TorsaRexAlmeTroLayoutDigitalLeadComponentDetail(
    override val id: String,
    override val thumbnail: ImageAsset,
    override val primaryText: String,
    override val actions: Actions2?,
    val articleCount: Int,
    override val isUserEntitled: Boolean,
    override val content: EntityRef.EntityInstance<Issue2>,
    val issueDate: String
) : TorsaRexMagazineLeadComponentDetail() {
    /**
     * The card's state is the same issue entity as content.
     */
    override val state: EntityRef<out Any>
        get() = content
}
