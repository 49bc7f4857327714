package com.evtetec.libissuearchive.injection

import app.adapters.AdaptersByClass
import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.FennoDexNavigator
import syteto.FilterOptionsSource
import syteto.SyteToSource
import syteto.IssueStackedCardMapper

/**
 * Values handed in from outside the component through
 * SyteToComponent.Builder.withDependencies.
 */
class SyteToDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val repository: SyteToSource,
    @Suppress("unused") private val fennoDexNavigator: FennoDexNavigator,
    val almeTroNavigator: AlmeTroNavigator,
    val defaultAdapterDelegate: AdaptersByClass,
    val syteToCardTransformer: IssueStackedCardMapper,
    val issueFilterOptionsRepository: FilterOptionsSource
)
