/*
 * BreadcrumbListener whose onBreadcrumb ignores every call and has no side effects.
 */
package app.fragment.viewmodel

import com.evtetec.mvi.viewmodel.BreadcrumbType

class NoOpBreadcrumbListener : BreadcrumbListener {
    override fun onBreadcrumb(identifier: Any, type: BreadcrumbType, crumb: Any) {
        // Do nothing
    }
}
