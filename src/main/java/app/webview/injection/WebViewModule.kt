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
     * Only the feature name carries information; key, subKey and query are left empty.
     * provideWebViewDependencies wraps the commerce courier with this context.
     */
    fun createFeatureContext(
    ) = FeatureContext(
        feature = "webview",
        key = "",
        subKey = "",
        query = ""
    )

    /**
     * Provide the [WebViewDependencies].
     */
    fun provideWebViewDependencies(
        commerceContainerDependencies: CommerceContainerDependencies,
        featureContext: FeatureContext
    ) = WebViewDependencies(
        courier = ConstantContextCourier(
            courier = commerceContainerDependencies.courier,
            context = featureContext
        ),
        tokenRepository = commerceContainerDependencies.tokenRepository
    )
}
