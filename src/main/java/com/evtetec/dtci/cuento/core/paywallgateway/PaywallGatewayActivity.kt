/*
 * Checks the user's entitlements when the activity opens, then either shows a paywall or ends the
 * onboarding step. onCreate reads the request code and subscribes to the injected entitlement
 * Single. An empty set launches the paywall variant picked by that code, while a non-empty set or
 * an error goes straight into onActivityResult, which finishes the activity. inject must run
 * before onCreate, because every collaborator is a lateinit field. onNewIntent replaces the
 * subscription and onDestroy disposes it.
 */
package com.evtetec.dtci.cuento.core.paywallgateway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evtetec.log.Logger2
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ActivityArguments.Paywall.PaywallType
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import domain.entitlement.Entitlement2
import io.reactivex.Single
import java.net.URLDecoder
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import paywall2.CodeHolder
import javax.inject.Inject

class PaywallGatewayActivity : dagger.android.support.DaggerAppCompatActivity() {
    private lateinit var homeNavigator: HomeNavigator
    private lateinit var externalWebViewNavigator: ExternalWebViewNavigator
    private lateinit var paywallNavigator: PaywallActivityNavigator
    /**
     * Taken from the REQUEST_CODE extra and 0 when it is absent, which selects the Monthly
     * paywall.
     */
    private var requestCode: Int = 0
    private lateinit var entitlementCheck: Single<out Set<Entitlement2>>
    private lateinit var onOnboardingFinished: (resultCode: Int, isTaskRoot: Boolean) -> Unit
    private lateinit var globalVariable: CodeHolder

    private lateinit var disposable: Disposable

    private val onEntitlements = Consumer<Set<Entitlement2>> {
        // The request code picks which paywall variant is shown.
        val paywallType = when (requestCode) {
            5564 -> PaywallType.Promo
            5565 -> PaywallType.BrandedOnboarding("tmobile")
            5566 -> PaywallType.BrandedOnboarding("mc-migration")
            else -> PaywallType.Monthly
        }

        // The code is stored in the shared CodeHolder before branching, so it is set whether or
        // not the paywall opens.
        updateGlobalVariable()
        // Without any entitlement the paywall is shown, otherwise the flow completes.
        if (it.isNullOrEmpty()) {
            paywallNavigator.launch(ActivityArguments.Paywall(paywallType, requestCode = requestCode))
        } else {
            // With request code 0, this call passes RESULT_OK, lands in the else branch and
            // finishes onboarding.
            onActivityResult(requestCode, RESULT_OK, null)
        }
    }

    private val onEntitlementError = Consumer<Throwable> {
        Logger2.error().log(it)
        // RESULT_CANCELED matches the first branch of onActivityResult, so an entitlement failure
        // ends onboarding as cancelled.
        onActivityResult(5562, Activity.RESULT_CANCELED, null)
    }

    private fun subscribeEntitlements() {
        disposable = entitlementCheck.subscribe(onEntitlements, onEntitlementError)
    }

    private fun finishOnboarding(resultCode: Int) {
        onOnboardingFinished(resultCode, isTaskRoot)
        finish()
    }

    private fun openExternalUrl(externalUrl: String?) {
        if (externalUrl.isNullOrBlank()) return
        // The URL arrives percent-encoded in a path segment and is decoded as UTF-8 before it
        // opens with the identity token enabled.
        val decodedExternalUrl = URLDecoder.decode(externalUrl, "UTF-8")
        externalWebViewNavigator.launch(
            ActivityArguments.ExternalWebView(
                url = decodedExternalUrl,
                enableIdentityToken = true
            )
        )
    }

    private fun updateGlobalVariable(){
        globalVariable.setCode(requestCode)
    }

    @Inject
    fun inject(dependencies: PaywallGatewayDependencies) {
        homeNavigator = dependencies.homeNavigator
        externalWebViewNavigator = dependencies.externalWebViewNavigator
        paywallNavigator = dependencies.paywallNavigator
        entitlementCheck = dependencies.entitlementCheck
        onOnboardingFinished = dependencies.onOnboardingFinished
        globalVariable = dependencies.globalValues
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancellation is checked first, so a cancelled result ends onboarding for any request
        // code.
        when {
            resultCode == Activity.RESULT_CANCELED -> {
                finishOnboarding(resultCode)
            }
            requestCode == 5563 -> {
                val uri = intent.data
                // The first path segment of the launching intent's data is used as the URL. This
                // branch finishes without calling the onboarding callback.
                val externalUrl = uri?.pathSegments?.get(0)
                openExternalUrl(externalUrl)
                finish()
            }
            requestCode == 5564 -> {
                finishOnboarding(resultCode)
            }
            requestCode == 5562 -> {
                finishOnboarding(resultCode)
            }
            else -> {
                finishOnboarding(resultCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paywall_redirect)
        requestCode = intent.getIntExtra("REQUEST_CODE", 0)
        subscribeEntitlements()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The earlier check is disposed before a new one starts, so only the latest subscription
        // can drive navigation.
        disposable.dispose()
        subscribeEntitlements()
    }
}
