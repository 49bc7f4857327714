/*
 * Contract that resolves component data to an IssuePermission, emitted once through a Single or as
 * an error.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single
import app.permission.IssuePermission

interface CardDetailSource {
    fun getCardDetail(componentData: ComponentData<*>): Single<IssuePermission>
}
