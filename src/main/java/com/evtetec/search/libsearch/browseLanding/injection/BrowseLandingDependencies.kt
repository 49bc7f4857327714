/*
 * Carries the collaborators a host must supply to build the screen's component. The cast view
 * inflater and background colour override default to null and reach the view unchanged.
 * entityNavigator is private, so nothing outside the class can read it.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import app.browse.BrowseLandingSource
import com.evtetec.courier.SendingCourier
import com.evtetec.navigation.EntityNavigator
import com.evtetec.navigation.SearchNavigator
import com.evtetec.prism.card.ComponentCatalog2
import app.fragment.viewmodel.BreadcrumbListener
import app.viewstub.ViewStubInflater

class BrowseLandingDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val searchNavigator: SearchNavigator,
    private val entityNavigator: EntityNavigator,
    val browseLandingRepository: BrowseLandingSource,
    val parentComponentCatalog: ComponentCatalog2,
    val castViewInflater: ViewStubInflater? = null,
    val backgroundColorOverride: Int? = null
)
