package com.evtetec.prism.ui.torsarex.magazine

import com.evtetec.model.core.Actions2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.ImageAsset
import app.issue.Issue2

/**
 * Data holder for binding to a Print Replica for the Hero Wrapper component.
 */
data class TorsaRexAlmeTroLayoutPrintReplicaLeadComponentDetail(
    override val id: String,
    override val thumbnail: ImageAsset,
    override val primaryText: String,
    override val actions: Actions2?,
    override val isUserEntitled: Boolean,
    override val content: EntityRef.EntityInstance<Issue2>
) : TorsaRexMagazineLeadComponentDetail() {
    override val state: EntityRef<out Any>
        get() = content
}
