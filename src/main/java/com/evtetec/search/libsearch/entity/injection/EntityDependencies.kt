/*
 * Bundles what the entity screen receives from its host: a courier, a breadcrumb listener, the
 * topic and collection list sources, paywall and filter-menu navigation, entitlements, the parent
 * component catalog and the page size.
 */
package com.evtetec.search.libsearch.entity.injection

import app.collection.CollectionRepository
import app.entity.SortableEntity
import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.prism.card.ComponentCatalog2 as ComponentCatalog
import domain.entitlement.EntitlementSet

/**
 * topicRepository and collectionRepository both go to EntityViewModelModule.provideRepository,
 * which picks one as the EntityListApi. paginationRequestItemCount is passed on to
 * EntityResultFactory.
 */
class EntityDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val topicRepository: SortableEntity,
    val collectionRepository: CollectionRepository,
    val paywallNavigator: PaywallActivityNavigator,
    val entitlementRepository: EntitlementSet<*>,
    val parentComponentCatalog: ComponentCatalog,
    val filterMenuFragmentFactory: FilterMenuFragmentNavigator,
    val paginationRequestItemCount: Int
)
