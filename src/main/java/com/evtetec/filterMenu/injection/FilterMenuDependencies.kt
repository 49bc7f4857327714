/*
 * Carries the courier and breadcrumb listener that the component takes from outside its modules.
 */
package com.evtetec.filterMenu.injection

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier

class FilterMenuDependencies (
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener
)
