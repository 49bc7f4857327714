/*
 * Holds the courier and breadcrumb listener that the sort menu receives from its caller.
 */
package com.evtetec.sortMenu.injection

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier

class SortMenuDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
)
