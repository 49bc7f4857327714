/*
 * Narrows the wrapped entitlement set's stream to entitlements whose isAvailable() is true and
 * whose code matches some product section's entitlement. All other members are delegated unchanged
 * to the wrapped set. If either stream fails, it sends a problem event and resubscribes to the
 * stored stream with only the availability filter.
 */
package com.evtetec.entitlement.dtci

import app.content.SectionSource
import com.evtetec.courier.SendingCourier
import domain.entitlement.MutableEntitlementSet
import galteno.ProblemEvent
import io.reactivex.Observable

class DtciLocalEntitlementRepository(
        private val allEntitlementRepository: MutableEntitlementSet<DtciEntitlement>,
        private val productRepository: SectionSource,
        private val courier: SendingCourier) :
        MutableEntitlementSet<DtciEntitlement> by allEntitlementRepository {

  // Only active entitlements backed by a known product; on error, all active stored entitlements.
  override fun entitlementsFlow(): Observable<Set<DtciEntitlement>> {
    val obsEntitlement = allEntitlementRepository.entitlementsFlow()
    val obsProduct = productRepository.getSections().toObservable()

    // combineLatest waits until both sources have emitted, then filters again on each new
    // emission; for example, sections [A, null] with available codes A and B give {A}.
    return Observable.combineLatest(obsEntitlement, obsProduct) { entitlements, products ->
      val productRepositoryChannels: List<String?> = products.map { it.entitlement }
      entitlements
          .filter {
            productRepositoryChannels.contains(it.code) && it.isAvailable()
          }
          .toSet()
    }
        .onErrorResumeNext { throwable: Throwable ->
          courier.send(ProblemEvent(throwable))
          allEntitlementRepository.entitlementsFlow().map { entitlement -> entitlement.filter { it.isAvailable() }.toSet() }
        }
  }
}
