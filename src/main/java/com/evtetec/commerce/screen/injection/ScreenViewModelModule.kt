package com.evtetec.commerce.screen.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory
import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory
import com.evtetec.commerce.variant.ModuleVariantResolver
import com.evtetec.courier.SendingCourier
import com.evtetec.purchase.PaywallConfigBuilder
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider

/**
 * A [ScreenViewModelModule] provides a publicly accessible [ScreenViewModel] to dependent components.
 */
class ScreenViewModelModule {
    /**
     * Create a new [ScreenSideEffectFactory].
     *
     * @return an instance of [ScreenSideEffectFactory].
     */
    fun provideSideEffectFactory(): ScreenSideEffectFactory {
        return ScreenSideEffectFactory()
    }

    /**
     * Create an initialization of the [ScreenViewModel], scoped to the fragment's lifecycle.
     *
     * The [ScreenViewModel] is being resolved to the scope of the [Fragment].
     *
     * @param fragment The [Fragment] scope where the viewmodel will be retained.
     * @param resultFactory Instance of [ScreenResultFactory] used to create [ScreenResult]
     * @param viewStateFactory Instance of [ScreenViewStateFactory] used to transform a [ScreenResult] into a [ScreenViewState]
     * @param sideEffectFactory Instance of [ScreenSideEffectFactory]
     * @param defaultViewState Initial [ScreenViewState] emitted from the [ScreenViewModel], prior to receiving any [ScreenIntent]
     * @return an instance of [ScreenViewModel].
     */
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: Provider<@JvmSuppressWildcards ScreenResultFactory>,
        viewStateFactory: Provider<@JvmSuppressWildcards ScreenViewStateFactory>,
        sideEffectFactory: Provider<@JvmSuppressWildcards ScreenSideEffectFactory>,
        defaultViewState: @JvmSuppressWildcards Provider<ScreenViewState>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): ScreenViewModel {
        // ViewModelProvider returns the instance already stored for this fragment when one exists.
        // The factory lambda therefore runs only when no retained ScreenViewModel is found.
        return ViewModelFactoryBuilder()
            .addProvider(ScreenViewModel::class.java) {
                // The factories and the default state are read inside the lambda, so they are only
                // obtained when a new view model is actually created.
                ScreenViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    defaultViewState.get(),
                    { throwable -> exceptionHandler(ScreenViewModel::class.java.name, throwable) },
                    breadCrumber
                )
            }.build()
            .let { ViewModelProvider(fragment, it) }
            .get(ScreenViewModel::class.java)
    }

    /**
     * Create a new [ScreenResultFactory]
     *
     * An instance of [ScreenResultFactory] is created here for dependency injection into the
     * [ScreenViewModel] constructor.
     *
     * @param variantResolver A [ModuleVariantResolver] to identify destination route variants.
     * @param courier A [SendingCourier] used by the result factory.
     * @return A new instance of [ScreenResultFactory].
     */
    fun provideResultFactory(
        variantResolver: ModuleVariantResolver,
        courier: SendingCourier,
        commerceContextBuilder: PaywallConfigBuilder
    ): ScreenResultFactory {
        // The result factory gets the same courier and paywall config builder types that the view
        // state factory receives.
        return ScreenResultFactory(
            variantResolver = variantResolver,
            courier = courier,
            commerceContextBuilder = commerceContextBuilder
        )
    }

    /**
     * Create a new [ScreenViewStateFactory].
     *
     * @param commerceContextBuilder An instance of context builder from commerce framework
     * @param courier An instance of sending courier from commerce framework
     * @return A new instance of [ScreenViewStateFactory].
     */
    fun provideViewStateFactory(
        commerceContextBuilder: PaywallConfigBuilder,
        courier: SendingCourier
    ): ScreenViewStateFactory {
        // The trailing comma after courier is allowed in Kotlin named arguments and has no effect.
        return ScreenViewStateFactory(
            commerceContextBuilder = commerceContextBuilder,
            courier = courier,
        )
    }
}
