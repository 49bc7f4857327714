package app.webview.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.model.core.FeatureContext
import com.solrotix.webview.WebViewDependencies

/**
 * [WebViewModule::class] localized dependency injection module.
 */
class WebViewModule {

    /**
     * Only the page name carries information; content type, id and name are left empty.
     * provideWebViewDependencies wraps the commerce courier with this context.
     */
    fun createFeatureContext(
    ) = FeatureContext(
        pageName = "webview",
        contentType = "",
        contentId = "",
        contentName = ""
    )

    /**
     * Provide the [WebViewDependencies].
     */
    fun provideWebViewDependencies(
        commerceContainerDependencies: CommerceContainerDependencies,
        featureContext: FeatureContext
    ) = WebViewDependencies(
        courier = ConstantContextCourier(
            commerceContainerDependencies.courier,
            featureContext
        ),
        tokenRepository = commerceContainerDependencies.tokenRepository
    )
}
