/*
 * Bundles every collaborator the content feed needs into one value, so a host can hand them over
 * as a single argument. The last three properties have defaults, so callers pass only what they
 * customize.
 */
package com.evtetec.contentfeed.injection

import com.evtetec.contentfeed.interfaces.ContentFeedConfiguration
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.contentfeed.viewmodel.repository.PersonalizationRepository
import com.evtetec.courier.Courier
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.feed.prism.repository.PrinoTiaRepository
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.navigation.SettingsNavigator
import com.evtetec.pinwheel.MapCustomComponent
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.personalization.DefaultPersonalizationState
import com.evtetec.prism.card.personalization.PersonalizationState
import com.evtetec.prism.cards.ui.RecyclerViewStyling
import io.reactivex.Single

/**
 * As a data class it supports copy, which can replace one dependency and keep the rest.
 * entitlementRepository is star-projected, so a repository of any type argument fits. Unless
 * replaced, defaultPersonalizationFactory returns the same DefaultPersonalizationState object on
 * every call.
 */
data class ContentFeedDependencies (
    val courier: Courier,
    val breadCrumber: BreadCrumber,
    val prinoTiaRepository: PrinoTiaRepository,
    val settingsNavigator: SettingsNavigator,
    val parentComponentCatalog: CardCatalog,
    val recyclerViewStyling: RecyclerViewStyling,
    val paywallNavigator: PaywallNavigator,
    val entitlementRepository: EntitlementRepository<*>,
    val oneIdRepository: OneIdRepository,
    val contentFeedConfiguration: ContentFeedConfiguration,
    val urlFromConfiguration: Single<String>,
    val personalizationRepository: PersonalizationRepository = DefaultPersonalizationRepository(),
    val mapCustomComponent: MapCustomComponent? = null,
    val defaultPersonalizationFactory: () -> PersonalizationState = { DefaultPersonalizationState }

)
