/*
 * Assembles the web view's dependencies from three inputs: a token store taken from the service
 * graph, a fixed feature context, and the telemetry courier wrapped in a ConstantContextCourier
 * with that context.
 */
package app.webview2

import app.token.TokenStore
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.model.core.FeatureContext
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.solrotix.webview.WebViewDependencies

class WebViewModule() {

    /** Creates a [WebViewDependencies] object. */
    fun createWebViewDependencies(
        tokenRepository: TokenStore,
        featureContext: FeatureContext,
        telemetrySubcomponent: TelemetryComponent
    ): WebViewDependencies {
        // The arguments are positional, with the wrapped courier first and the token store second.
        return WebViewDependencies(
            ConstantContextCourier(
                telemetrySubcomponent.courier,
                featureContext
            ),
            tokenRepository
        )
    }

    fun provideTokenRepository(serviceSubcomponent: ServiceSubcomponent): TokenStore {
        // The service graph's token store serves the web view's identity token.
        return serviceSubcomponent.tokenStore
    }


    /**
     * Creates a new FeatureContext on each call, with "webview" as its first argument.
     */
    fun provideFeatureContext(): FeatureContext {
        return FeatureContext("webview", "", "", "")
    }
}
