/*
 * Builds the container's view model and the collaborators it needs. The result factory and reducer
 * are built from commerce, token, entitlement and messaging services, and a side-effect factory is
 * added. These reach the view model only through Providers that a ViewModelFactoryBuilder factory
 * reads when an instance is created. The instance comes from a ViewModelProvider scoped to the
 * host FragmentActivity.
 */
package com.evtetec.commerce.container.injection

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.deeplink4.DecisionEngine
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.TagFragmentProvider
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.token.TokenStore
import com.evtetec.commerce.PaywallChecker
import com.evtetec.commerce.container.DecisionEventSource
import com.evtetec.commerce.container.viewmodel.CommerceContainerReducer
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory
import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffectFactory
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel
import com.evtetec.courier.SendingCourier
import com.evtetec.purchase.PaywallConfigBuilder
import domain.entitlement.EntitlementSet
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider

/**
 * Module providing view model related functionalities for [CommerceContainerFragment].
 */
class CommerceContainerViewModelModule {

    /**
     * The lambda returns its String argument unchanged, so the provider's string key is used as
     * is.
     */
    fun provideChildViewModelProvider(
        fragmentManager: FragmentManager
    ): TagFragmentProvider<String> =
        TagFragmentProvider(fragmentManager) { it }

    /**
     * Builds a [CommerceContainerSideEffectFactory].
     */
    fun provideSideEffectFactory(): CommerceContainerSideEffectFactory =
        CommerceContainerSideEffectFactory()

    /**
     * Builds a [CommerceContainerViewModel].
     */
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<CommerceContainerResultFactory>,
        viewStateFactory: Provider<CommerceContainerReducer>,
        sideEffectFactory: Provider<CommerceContainerSideEffectFactory>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): CommerceContainerViewModel {
        // The registered lambda calls get on the three Providers only when it runs. So the result
        // factory, reducer and side-effect factory are built only when a new view model instance
        // is needed, not when provideViewModel is called.
        val factory = ViewModelFactoryBuilder()
            .addProvider(
                CommerceContainerViewModel::class.java,
                {
                    // The exception handler is wrapped so each reported error carries the view
                    // model's class name as its first argument.
                    CommerceContainerViewModel(
                        resultFactory.get(),
                        viewStateFactory.get(),
                        sideEffectFactory.get(),
                        { exceptionHandler(CommerceContainerViewModel::class.java.name, it) },
                        breadCrumber
                    )
                }
            )
            .build()

        // The provider is scoped to the activity, so get returns the view model already stored in
        // that activity's ViewModelStore if there is one. The factory runs only when none exists,
        // which lets the instance outlive configuration changes.
        return ViewModelProvider(activity, factory)
            .get(CommerceContainerViewModel::class.java)
    }

    /**
     * Builds a [CommerceContainerReducer].
     */
    fun provideViewState(
        courier: SendingCourier,
        commerceContextBuilder: PaywallConfigBuilder
    ): CommerceContainerReducer {
        // The reducer shares the same courier and PaywallConfigBuilder types that the result
        // factory receives.
        return CommerceContainerReducer(
            courier,
            commerceContextBuilder
        )
    }

    /**
     * Builds a [CommerceContainerResultFactory].
     */
    fun provideResultFactory(
        decisionEngine: DecisionEngine,
        entitlementRepository: EntitlementSet<*>,
        eventMapper: DecisionEventSource,
        paywallRepository: PaywallChecker,
        tokenRepository: TokenStore,
        introductoryOffer: Observable<Boolean>,
        courier: SendingCourier,
        commerceContextBuilder: PaywallConfigBuilder,
        existingPurchase: Single<Boolean>
    ): CommerceContainerResultFactory {
        // Arguments follow the constructor's positional order rather than this method's parameter
        // order. Courier and commerceContextBuilder come before introductoryOffer, and
        // existingPurchase comes last.
        return CommerceContainerResultFactory(
            decisionEngine,
            entitlementRepository,
            eventMapper,
            paywallRepository,
            tokenRepository,
            courier,
            commerceContextBuilder,
            introductoryOffer,
            existingPurchase
        )
    }
}
