/*
 * Groups the collaborators the bootstrap component needs into one object, which
 * BootstrapComponentFactory hands to the component builder.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import app.fragment.viewmodel.BreadcrumbListener
import bootstrap.ItemListener
import bootstrap.LaunchResultSource
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.courier.SendingCourier
import io.reactivex.Completable

/**
 * Every property is a val set at construction, so a component built from one instance keeps the
 * same collaborators; defaultNavigation is a plain callback, not a service.
 */
class BootstrapDependencies(
    val populateProgressInMemoryCache: Completable,
    val bootstrapSplashAnimationEvents: ItemListener,
    val bootstrapNavigationFactory: LaunchResultSource,
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val deeplinkNavigationFunctionFactory: DeeplinkResolver,
    val applicationVersionCheckService: ApplicationVersionCheckService,
    val defaultNavigation: () -> Unit
)
