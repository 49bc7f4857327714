/*
 * Bundles the sending courier and breadcrumb listener passed to
 * ViewMenuComponent.Builder.dependencies.
 */
package com.evtetec.viewMenu.injection

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier

class ViewMenuDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener
)
