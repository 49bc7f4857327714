/*
 * Wraps the detail in StandardData and hands it, with eventDetail, to this host's
 * toComponentActionObservable.
 */
package com.evtetec.commerce.prism.components

import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

fun ActionHost.detailActionObservable(detail: BaseComponentDetail, eventDetail: String?): Observable<ComponentAction> {
    return toComponentActionObservable(ComponentData.StandardData(detail), eventDetail)
}
