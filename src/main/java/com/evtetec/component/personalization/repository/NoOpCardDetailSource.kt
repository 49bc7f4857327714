/*
 * Satisfies CardDetailSource with a getCardDetail that reads nothing from componentData and
 * returns the IssuePermission Single built by Empty.single().
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import app.permission.IssuePermission
import reactive.Empty

/**
 * A [CardDetailSource] that does nothing.
 *
 */
class NoOpCardDetailSource : CardDetailSource {
    override fun getCardDetail(componentData: ComponentData<*>): io.reactivex.Single<IssuePermission> = Empty.single()
}
