/*
 * Answers a card's permission from the current entitlements. It takes the first set emitted by the
 * entitlement flow and wraps it as Entitled; if the flow fails or completes empty, it answers
 * Restricted with no entitlements.
 */
package com.evtetec.torsarex.personalization

import app.permission.IssuePermission
import com.evtetec.component.personalization.repository.CardDetailSource
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single
import domain.entitlement.MutableEntitlementSet

class TorsaRexPermissionPersonalizationRepository(private val entitlementRepository: MutableEntitlementSet<DtciEntitlement>) : CardDetailSource {

    override fun getCardDetail(componentData: ComponentData<*>): Single<IssuePermission> {
        // firstOrError turns an empty flow into an error, which onErrorReturn then maps to
        // Restricted. The explicit IssuePermission type argument on map widens the Single so that
        // Restricted can be returned in the fallback.
        return entitlementRepository.entitlementsFlow().firstOrError()
            .map<IssuePermission> { IssuePermission.Entitled(it) }
            .onErrorReturn { IssuePermission.Restricted(emptySet()) }
    }
}
