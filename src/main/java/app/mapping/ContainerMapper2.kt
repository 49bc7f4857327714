/*
 * Declares the contract for turning a flow and its products into a commerce container; the
 * defaults give a regular screen style and no entitlement refresh on dismissal.
 */
package app.mapping

import container.CommerceContainer
import com.evtetec.api.commerce.model.Flow
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.model.core.ProductPackage
import com.evtetec.purchase.CommerceAnalytics

/** Maps a [Flow] into a [CommerceContainer]. */
interface ContainerMapper2 {
    fun flowToCommerceContainer(
        flow: Flow,
        products: List<ProductPackage>,
        screenStyle: ScreenStyle = ScreenStyle.REGULAR,
        refreshEntitlementsOnDismissal: Boolean = false,
        analytics: CommerceAnalytics,
    ): CommerceContainer
}
