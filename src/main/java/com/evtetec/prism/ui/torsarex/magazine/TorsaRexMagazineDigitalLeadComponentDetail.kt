package com.evtetec.prism.ui.torsarex.magazine

import com.evtetec.model.core.Actions2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.ImageAsset
import app.issue.Issue2

/**
 * The lead of a digital issue's details page: the issue's title, actions and entity, with the
 * count of its articles and its formatted cover date. Its card state is the issue it shows.
 */
data class TorsaRexMagazineDigitalLeadComponentDetail(
    override val id: String,
    override val thumbnail: ImageAsset,
    val title: String,
    val action: Actions2?,
    val contentTagCount: Int,
    override val isUserEntitled: Boolean,
    val entityInstance: EntityRef.EntityInstance<Issue2>,
    val date: String
) : TorsaRexMagazineLeadComponentDetail() {
    override val primaryText: String
        get() = title
    override val actions: Actions2?
        get() = action
    override val content: EntityRef.EntityInstance<Issue2>
        get() = entityInstance
    override val state: EntityRef<out Any>
        get() = content
}
