/*
 * Holds the outside services that SearchComponent.Builder takes in one object, so the search
 * component receives them all through a single addDependencies call.
 */
package com.evtetec.search.libsearch.search.injection

import com.evtetec.courier.SendingCourier
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.prism.card.ComponentCatalog2
import domain.entitlement.EntitlementSet
import app.search2.SearchService
import app.fragment.viewmodel.BreadcrumbListener
import app.viewstub.ViewStubInflater

class SearchDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val repository: SearchService,
    val entitlementRepository: EntitlementSet<*>,
    val paywallNavigator: PaywallActivityNavigator,
    val parentComponentCatalog: ComponentCatalog2,
    val paginationRequestItemCount: Int,
    val castViewInflater: ViewStubInflater? = null
)
