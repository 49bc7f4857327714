/*
 * Callback that receives an identifier, a breadcrumb type and a crumb value.
 */
package app.fragment.viewmodel

import com.evtetec.mvi.viewmodel.BreadcrumbType

interface BreadcrumbListener {
    fun onBreadcrumb(identifier: Any, type: BreadcrumbType, crumb: Any)
}
