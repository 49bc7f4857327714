/*
 * Holds the collaborators the garrazo screen is built from in one immutable value: a courier, a
 * breadcrumb listener, the recirculation repository, a personalization repository, the feed
 * fragment navigator and a hide callback are required. The pinwheel mapper, offline downloads URI
 * and prism content configuration have defaults, so callers may leave them out.
 */
package com.evtetec.garrazo.injection

import android.net.Uri
import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.component.personalization.repository.FetchPersonalizationRepository
import com.evtetec.courier.SendingCourier
import com.evtetec.model.prism.GroupStyle
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.pinwheel.ComponentItemFactory
import prism.PrismContentConfiguration
import repository.RecirculationRepository

data class GarrazoDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val garrazoRepository: RecirculationRepository,
    // By default no component is mapped to a pinwheel item
    val componentToPinwheelItemMapper: ComponentItemFactory = ComponentItemFactory { _, _ -> null },
    val onGarrazoHide: () -> Unit,
    val fetchPersonalizationRepository: FetchPersonalizationRepository,
    val prinoTiaFragmentFactory: PrinoTiaFragmentNavigator,
    val offlineDownloadsUri: Uri = Uri.EMPTY,
    val prismContentConfiguration: PrismContentConfiguration = PrismContentConfiguration(
        GroupStyle.Linear(GroupStyle.Orientation.VERTICAL),
        null
    )
)
